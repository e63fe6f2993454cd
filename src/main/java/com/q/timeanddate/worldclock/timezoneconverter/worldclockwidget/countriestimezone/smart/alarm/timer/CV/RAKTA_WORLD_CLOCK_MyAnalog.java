/*
 * Draws an analog clock face for one time zone on its own canvas: a filled dial, the numerals 1 to
 * 12, hour and minute hands, an optional second hand and a centre dot. Geometry is taken from the
 * view size on the first draw and then kept in fields. Each draw reads the current time in
 * timeZone, and the setters change colours, zone and seconds display for the frames that follow.
 */
package com.q.timeanddate.worldclock.timezoneconverter.worldclockwidget.countriestimezone.smart.alarm.timer.CV;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

public class RAKTA_WORLD_CLOCK_MyAnalog extends View {
    private int color = Color.BLACK;
    private int hmcolor = Color.WHITE;
    private int hourcolor = Color.WHITE;
    private int[] mClockHours = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    private int mHandTruncation;
    private int mHeight;
    private int mHourHandTruncation = 0;
    private Paint mPaint;
    private int mNumeralSpacing = 0;
    private int mPadding = 0;
    private int mRadius = 0;
    private Rect mRect = new Rect();
    private int mWidth = 0;
    private int scolor = Color.YELLOW;
    public Calendar calendar;
    private boolean isInit;
    public Boolean seconds = true;
    public TimeZone timeZone = TimeZone.getDefault();

    // moment is measured in dial units (0-60 around the face)
    private void drawHandLine(Canvas canvas, double moment, boolean isHour, boolean isSecond, int handlinecolor) {
        this.mPaint.setColor(handlinecolor);
        this.mPaint.setStrokeWidth(8.0f);
        // Zero points straight up because screen y grows downward, and each unit is 6 degrees:
        // moment 15 gives angle 0 (pointing right), moment 30 gives pi/2 (pointing down).
        double angle = ((Math.PI * moment) / 30.0d) - Math.PI / 2;
        // The minute and second hands stop mHandTruncation short of the numeral ring, and the hour
        // hand stops a further mHourHandTruncation short.
        int handRadius = isHour ? (this.mRadius - this.mHandTruncation) - this.mHourHandTruncation : this.mRadius - this.mHandTruncation;
        if (isSecond) {
            this.mPaint.setStrokeWidth(4.0f);
        }
        canvas.drawLine(this.mWidth / 2, this.mHeight / 2, (float) (this.mWidth / 2 + Math.cos(angle) * handRadius), (float) (this.mHeight / 2 + Math.sin(angle) * handRadius), this.mPaint);
    }

    public RAKTA_WORLD_CLOCK_MyAnalog(Context context) {
        super(context);
    }

    public String getTimezone() {
        return calendar.getTimeZone().getDisplayName();
    }

    public RAKTA_WORLD_CLOCK_MyAnalog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RAKTA_WORLD_CLOCK_MyAnalog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.isInit) {
            this.mPaint = new Paint();
            this.mHeight = getHeight();
            this.mWidth = getWidth();
            // Example for a 400x300 view: min is 300, padding 25, radius 125, hand truncation 15
            // and hour truncation 17, so the minute hand is 110 long and the hour hand 93.
            this.mPadding = this.mNumeralSpacing + 25;
            int min = Math.min(this.mHeight, this.mWidth);
            this.mRadius = (min / 2) - this.mPadding;
            this.mHandTruncation = min / 20;
            this.mHourHandTruncation = min / 17;
            this.isInit = true;
        }
        canvas.drawColor(Color.TRANSPARENT);
        // drawHandLine leaves its stroke width and colour on the shared paint, so the paint is
        // reset before the dial is drawn.
        this.mPaint.reset();
        this.mPaint.setColor(this.color);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setStrokeWidth(4.0f);
        this.mPaint.setAntiAlias(true);
        // The dial reaches out to radius plus padding, less 3; in the 400x300 example that is 147,
        // just inside half of the shorter side.
        canvas.drawCircle(this.mWidth / 2, this.mHeight / 2, (this.mRadius + this.mPadding) - 3, this.mPaint);
        this.mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics()));
        this.mPaint.setColor(this.hourcolor);
        for (int hour : this.mClockHours) {
            String tmp = String.valueOf(hour);
            this.mPaint.getTextBounds(tmp, 0, tmp.length(), this.mRect);
            // Hour 3 maps to angle 0 (right) and hour 12 maps to 3pi/2 (up).
            double angle = (hour - 3) * (Math.PI / 6);
            // The label is shifted left by half its width and down by half its height, so its
            // centre sits on the numeral ring.
            canvas.drawText(tmp, (int) (this.mWidth / 2 + Math.cos(angle) * this.mRadius - this.mRect.width() / 2), (int) (this.mHeight / 2 + Math.sin(angle) * this.mRadius + this.mRect.height() / 2), this.mPaint);
        }
        // A new Calendar is built for every frame, so a zone set through setTimeZone shows on the
        // next draw.
        this.calendar = Calendar.getInstance(this.timeZone);
        // Hour 0 and hour 12 both land at the top of the dial.
        float hours = this.calendar.get(Calendar.HOUR_OF_DAY);
        if (hours > 12.0f) {
            hours -= 12.0f;
        }
        // Hours are scaled by 5 into dial units, with the minute fraction added: at 15:30, hours
        // is 3 and the moment is (0.5 + 3) * 5 = 17.5, just past the 3.
        drawHandLine(canvas, ((this.calendar.get(Calendar.MINUTE) / 60.0f) + hours) * 5.0f, true, false, this.hmcolor);
        drawHandLine(canvas, this.calendar.get(Calendar.MINUTE), false, false, this.hmcolor);
        if (this.seconds) {
            drawHandLine(canvas, this.calendar.get(Calendar.SECOND), false, true, this.scolor);
        }
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setColor(this.scolor);
        canvas.drawCircle(this.mWidth / 2, this.mHeight / 2, 10.0f, this.mPaint);
        // Schedules another draw half a second later so that the second hand keeps moving.
        postInvalidateDelayed(500);
        invalidate();
    }

    public void setDialerColor(int color) {
        this.color = color;
    }

    /**
     * TimeZone.getTimeZone gives GMT for an ID it does not recognise.
     */
    public void setTimeZone(String ID) {
        this.timeZone = TimeZone.getTimeZone(ID);
    }

    public void setHourColor(int color) {
        this.hourcolor = color;
    }

    public void setHMColor(int color) {
        this.hmcolor = color;
    }

    public void setSColor(int color) {
        this.scolor = color;
    }

    public void showSeconds(Boolean show) {
        this.seconds = show;
    }
}
