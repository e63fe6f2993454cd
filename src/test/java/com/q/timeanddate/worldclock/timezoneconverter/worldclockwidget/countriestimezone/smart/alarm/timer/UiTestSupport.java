package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.Adapter.SoundAdapter;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Test helpers shared by the screen tests. */
public final class UiTestSupport {
    private UiTestSupport() {}

    /** Lays the list out on a tall screen, so that its rows are bound, and returns one row. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Makes the notification sounds known to Robolectric's MediaPlayer, so MediaPlayer.create finds them. */
    public static void knowSounds(Context context) {
        for (int sound : SoundAdapter.musicList) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(600, 0));
        }
    }
}
