package sdk.internal.fcm.common.text.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/** Gets the tags that android.text.Html does not know: their text stays, the tags themselves are dropped. */
public class HtmlTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
