/*
 * Sends a link tapped in a TextView to one listener along with its URL; a tap the listener
 * declines, and every other touch, gets LinkMovementMethod's usual handling.
 */
package sdk.internal.fcm.common.text.html;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** A LinkMovementMethod that hands a click on a link to its listener with the link's URL. */
public class ClickableLinkMovementMethod extends LinkMovementMethod {
    /**
     * Every view attached to it shares this instance, so the listener set here serves all of them.
     */
    public static final ClickableLinkMovementMethod sharedInstance = new ClickableLinkMovementMethod();

    public OnLinkClickListener onLinkClickListener;

    public interface OnLinkClickListener {
        /** Returns true when the click is handled. */
        boolean onClick(TextView textView, String url);
    }

    public void attach(TextView textView) {
        textView.setMovementMethod(this);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // A lookup happens only when the finger lifts, and only while a listener is set.
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            // Moves the touch point into layout coordinates by subtracting padding and adding
            // scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // A zero-width range finds each URLSpan that covers the touched character; only the
            // first one is used.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0 && onLinkClickListener.onClick(widget, links[0].getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
