/*
 * Draws minute and hour hands from bitmaps, rotated about a pivot fixed at layout. The hand
 * setters size the drawing rectangles from scaled dimensions, setTime turns a Calendar into
 * fractional minutes and hours, and onDraw rotates the canvas about the pivot for each hand.
 */
package com.quaberix.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.zalnotec.util.AppUtils;

import java.util.Calendar;

public class CAnalogClock extends CView{
	private Paint paint;

	private Bitmap dialBitmap;
	private Bitmap hourHandBitmap;
	private Bitmap minuteHandBitmap;

	private Calendar calendar;

	private float minutes;
	private float hours;

	private PointF center = new PointF();
	private RectF bounds = new RectF();
	private RectF minuteHandRect = new RectF();
	private RectF hourHandRect = new RectF();

	public CAnalogClock(Context inContext, AttributeSet inAttrs) {
		super(inContext, inAttrs);
		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setStyle(Paint.Style.STROKE);
		if(Build.VERSION.SDK_INT>=11){
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}
	public CAnalogClock(Context inContext) {
		super(inContext);
	}

	public void setDialBitmap(Bitmap inDialBitmap){
		dialBitmap=inDialBitmap;
	}
	/**
	 * Centres the hand on the pivot and puts the pivot dx below its top edge: a scaled 20 x 100
	 * hand gives the rectangle (-10, -10, 10, 90), hanging downward.
	 */
	public void setHourHandBitmap(Bitmap inHourHandBitmap,int width,int height){
		hourHandBitmap = inHourHandBitmap;
		int l_width = AppUtils.scaleSize(width, getContext());
		int l_height = AppUtils.scaleSize(height, getContext());
		float dx = l_width/2f;
		hourHandRect.set(-dx, -dx, l_width-dx, l_height-dx);
	}
	/**
	 * HOUR runs 0 to 11, so 3:30:00 gives minutes 30 and hours 3.5, and both hands move between
	 * marks.
	 */
	public void setTime(Calendar inCalendar){
		calendar = inCalendar;
		int l_hours = calendar.get(Calendar.HOUR);
		minutes = calendar.get(Calendar.MINUTE) + (calendar.get(Calendar.SECOND))/60f;
		hours = l_hours + minutes/60f;
	}

	public void setMinuteHandBitmap(Bitmap inMinuteHandBitmap,int width,int height){
		minuteHandBitmap=inMinuteHandBitmap;
		int l_width = AppUtils.scaleSize(width, getContext());
		int l_height = AppUtils.scaleSize(height, getContext());
		float dx = l_width/2f;
		minuteHandRect.set(-dx, -dx, l_width-dx, l_height-dx);
	}

	@Override
	protected void onDraw(Canvas inCanvas) {
		super.onDraw(inCanvas);
		inCanvas.save();
		inCanvas.translate(center.x, center.y);
		if(minuteHandBitmap!=null){
			// Hands hang downward, hence the minus 180: 0 minutes gives -180, pointing up, and 15
			// minutes gives -90, pointing right.
			float angle = minutes/60f  * 360f -180f;
			inCanvas.rotate(angle);
			inCanvas.drawBitmap(minuteHandBitmap, null, minuteHandRect, paint);
			// Undoing the turn keeps the hour angle measured from the same zero.
			inCanvas.rotate(-angle);
		}
		if(hourHandBitmap!=null){
			float angle = hours/12f  * 360f -180f;
			inCanvas.rotate(angle);
			inCanvas.drawBitmap(hourHandBitmap, null, hourHandRect, paint);
		}
		inCanvas.restore();
	}


	@Override
	protected void onLayout(boolean changed,int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		center.x = getWidth()/2f;
		// Equals height minus half the width: a 200 x 300 view puts the pivot at (100, 250),
		// centred in a width-sized square at the bottom.
		center.y = (getHeight()+ (getHeight()-getWidth()))/2f;
		bounds.set(0, 0, getWidth(), getHeight());
	}
}
