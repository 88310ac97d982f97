// unreached library cases of app/ui/ViewTouchListener
import adview.AdFrame;

import android.widget.PopupWindow;
import com.google.android.gms.internal.ads.ra_2;

import popup.PopupList;
            case 1:
                ra_2 tracker = ((AdFrame) this.target).tracker;
                if (tracker != null) {
                    tracker.b.a(motionEvent);
                }
                /**
                 * Returning false leaves the event unconsumed, so the view's own handling still
                 * runs after the tracker sees it.
                 */
                return false;
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                PopupList popupList = (PopupList) this.target;
                /**
                 * Actions 0 and 1 are ACTION_DOWN and ACTION_UP; the truncated coordinates are
                 * tested against the popup's width and height starting from 0.
                 */
                if (action == 0) {
                    PopupWindow popupWindow = popupList.popup;
                    // A press inside the shown popup schedules its delayed runnable.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupList.popup.getWidth() && y >= 0 && y < popupList.popup.getHeight()) {
                        popupList.handler.postDelayed(popupList.resizeRunnable, 250L);
                    }
                } else if (action == 1) {
                    // Release cancels the pending runnable, so it runs only when a press inside
                    // the popup is held for 250 ms without an up event.
                    popupList.handler.removeCallbacks(popupList.resizeRunnable);
                }
