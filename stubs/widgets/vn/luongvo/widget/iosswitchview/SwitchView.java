// A stand-in for the unserved library iOS-SwitchView (vn.luongvo.widget.iosswitchview), which no
// registry serves here. Written from the app's callers: an on/off toggle that flips on a click,
// reports each change to its listener, and draws a green track (on) or a grey one (off).
package vn.luongvo.widget.iosswitchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
  private static final int COLOR_ON = Color.rgb(52, 199, 89);
  private static final int COLOR_OFF = Color.rgb(142, 142, 147);
  private static final int COLOR_THUMB = Color.WHITE;

  public interface OnCheckedChangeListener {
    void onCheckedChanged(SwitchView view, boolean isChecked);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF track = new RectF();
  private boolean checked;
  private OnCheckedChangeListener listener;

  public SwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
  }

  public boolean isChecked() {
    return checked;
  }

  /** A change of state is drawn and reported to the listener. */
  public void setChecked(boolean checked) {
    if (this.checked == checked) {
      return;
    }
    this.checked = checked;
    invalidate();
    if (listener != null) {
      listener.onCheckedChanged(this, checked);
    }
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean performClick() {
    setChecked(!checked);
    return super.performClick();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(
        resolveSize((int) (51 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize((int) (31 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    float radius = track.height() / 2f;
    paint.setColor(checked ? COLOR_ON : COLOR_OFF);
    canvas.drawRoundRect(track, radius, radius, paint);
    float thumbRadius = radius * 0.85f;
    float cx = checked ? track.right - radius : track.left + radius;
    paint.setColor(COLOR_THUMB);
    canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
  }
}
