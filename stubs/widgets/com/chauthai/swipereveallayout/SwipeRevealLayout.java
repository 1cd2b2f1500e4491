// A stand-in for the unserved library SwipeRevealLayout (com.chauthai.swipereveallayout), which no
// registry serves here. Written from the app's callers: a row whose last child (the main view) is
// dragged sideways to reveal the child before it (the secondary view), laid out at the right edge.
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {
  private static final long ANIMATION_MS = 200;

  /** Told by the layout when it settles open or closed; ViewBinderHelper keeps the state. */
  interface StateListener {
    void onStateChanged(SwipeRevealLayout layout, boolean opened);
  }

  private final int touchSlop;
  private boolean lockDrag;
  private boolean opened;
  private float offset;
  private float downX;
  private float downY;
  private float downOffset;
  private boolean dragging;
  private ValueAnimator animator;
  private StateListener stateListener;

  /**
   * The attributes are passed to the superclass but not read here, while the library takes its
   * drag edge, mode and fling velocity from them; in this stub the secondary view always sits at
   * the right edge and the main view always slides left.
   */
  public SwipeRevealLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  /** Slides the main view back over the secondary view. */
  public void close(boolean animation) {
    settle(false, animation);
  }

  /** With true, the row can no longer be dragged open (an open row stays as it is). */
  public void setLockDrag(boolean lock) {
    lockDrag = lock;
  }

  /**
   * Package-private in this stub, whereas the library's open(boolean) and isOpened() are public.
   */
  void open(boolean animation) {
    settle(true, animation);
  }

  boolean isOpened() {
    return opened;
  }

  void setStateListener(StateListener listener) {
    stateListener = listener;
  }

  private View mainView() {
    return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
  }

  private View secondaryView() {
    return getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
  }

  /** How far the main view moves when open: the width of the secondary view. */
  private int revealWidth() {
    View secondary = secondaryView();
    return secondary == null ? 0 : secondary.getMeasuredWidth();
  }

  private void setOffset(float value) {
    offset = Math.max(-revealWidth(), Math.min(0f, value));
    View main = mainView();
    if (main != null) {
      main.setTranslationX(offset);
    }
  }

  private void settle(boolean open, boolean animation) {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    float target = open ? -revealWidth() : 0f;
    if (animation && offset != target) {
      animator = ValueAnimator.ofFloat(offset, target);
      animator.setDuration(ANIMATION_MS);
      animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
      animator.start();
    } else {
      setOffset(target);
    }
    if (opened != open) {
      opened = open;
      if (stateListener != null) {
        stateListener.onStateChanged(this, open);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = Math.max(width, child.getMeasuredWidth());
      height = Math.max(height, child.getMeasuredHeight());
    }
    width = resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
    setMeasuredDimension(width, height);
    // Children that match the parent take the size the row settled on, as in a FrameLayout.
    int innerWidth = width - getPaddingLeft() - getPaddingRight();
    int innerHeight = height - getPaddingTop() - getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      LayoutParams lp = child.getLayoutParams();
      if (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT) {
        int w = lp.width == LayoutParams.MATCH_PARENT
            ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
            : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = lp.height == LayoutParams.MATCH_PARENT
            ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
            : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        child.measure(w, h);
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View secondary = secondaryView();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int left = child == secondary
          ? r - l - getPaddingRight() - child.getMeasuredWidth()
          : getPaddingLeft();
      child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
          getPaddingTop() + child.getMeasuredHeight());
    }
    setOffset(opened ? -revealWidth() : offset);
  }

  private boolean onMain(MotionEvent event) {
    View main = mainView();
    return main != null && event.getX() >= main.getLeft() + offset
        && event.getX() < main.getRight() + offset;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
        // A tap on the main view of an open row closes it instead of reaching its children.
        return opened && onMain(event);
      case MotionEvent.ACTION_MOVE:
        return startDragIfSideways(event);
      default:
        return false;
    }
  }

  private boolean startDragIfSideways(MotionEvent event) {
    float dx = event.getX() - downX;
    float dy = event.getY() - downY;
    if (!dragging && !lockDrag && revealWidth() > 0 && Math.abs(dx) > touchSlop
        && Math.abs(dx) > Math.abs(dy)) {
      dragging = true;
      if (getParent() != null) {
        getParent().requestDisallowInterceptTouchEvent(true);
      }
      if (animator != null) {
        animator.cancel();
        animator = null;
      }
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
        return opened || (!lockDrag && revealWidth() > 0);
      case MotionEvent.ACTION_MOVE:
        if (startDragIfSideways(event)) {
          setOffset(downOffset + event.getX() - downX);
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (dragging) {
          // Only the position decides here: past half the reveal width the row opens, otherwise it
          // closes; in the library a fast enough fling can also open or close the row.
          settle(offset < -revealWidth() / 2f, true);
        } else if (opened) {
          close(true);
        }
        dragging = false;
        return true;
      case MotionEvent.ACTION_CANCEL:
        if (dragging) {
          settle(opened, true);
        }
        dragging = false;
        return true;
      default:
        return false;
    }
  }
}
