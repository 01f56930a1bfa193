package ui.maintenance;

import android.text.style.ForegroundColorSpan;

/** Draws a link of the maintenance notice in the given colour. */
public class LinkSpan extends ForegroundColorSpan {

    public LinkSpan(MaintenanceDialogFragment fragment, int colour) {
        super(colour);
    }
}
