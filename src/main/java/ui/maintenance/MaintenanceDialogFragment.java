/*
 * Maintenance dialog: it reads HTML text from its arguments, renders it with green clickable
 * links, and offers one button that ends the game. showContent uses contentView from initViews and
 * maintenanceContent from readArguments, so it must run after both.
 */
package ui.maintenance;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.m3839.sdk.common.widget.richtext.LineSpaceExtraTextView;

import java.util.Arrays;

import sdk.internal.common.base.android.utils.SdkUtils;
import sdk.internal.fcm.common.base.BaseDialogFragment;
import sdk.internal.fcm.common.text.html.ClickableLinkMovementMethod;
import sdk.internal.fcm.common.text.html.HtmlTagHandler;
import sdk.internal.fcm.init.InitManager;
import sdk.internal.fcm.init.callback.InitCallback;

public class MaintenanceDialogFragment extends BaseDialogFragment {
    public String maintenanceContent;

    public LineSpaceExtraTextView contentView;
    public Button closeButton;

    @Override
    public String getLayoutName() {
        return "hykb_init_maintenance_dialog_fragment";
    }

    @Override
    public void initViews(View view) {
        // View ids are looked up by name at run time through SdkUtils, so the layout must define
        // these names.
        contentView = view.findViewById(SdkUtils.getId(getActivity(), "tv_maintenance_content"));
        closeButton = view.findViewById(SdkUtils.getId(getActivity(), "dlg_btn_negative"));

        // A fully transparent highlight hides the background colour Android draws on a tapped
        // link.
        contentView.setHighlightColor(Color.parseColor("#00000000"));
    }

    @Override
    public void bindListeners() {
        // Closing dismisses the dialog, reports code 1102 with an exit message to the init
        // callback if one is registered, and then exits the game, so there is no way back into
        // play from this dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();

                InitCallback callback = InitManager.Holder.INSTANCE.initCallback;
                if (callback != null) {
                    callback.a(1102, "退出游戏");
                }

                SdkUtils.exitGame(getActivity());
            }
        });
    }

    @Override
    public void readArguments() {
        // Needs arguments to be set, since getArguments() returns null for a fragment created
        // without them.
        maintenanceContent = getArguments().getString("maintenance_content");
    }

    @Override
    public void showContent() {
        // With empty or missing content, the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(maintenanceContent)) {
            ClickableLinkMovementMethod movementMethod = new ClickableLinkMovementMethod();
            for (TextView t : Arrays.asList(contentView)) {
                t.setMovementMethod(movementMethod);
            }
            ClickableLinkMovementMethod.OnLinkClickListener listener = new ClickableLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView tv, String url) {
                    if (SdkUtils.isUrl(url)) {
                        SdkUtils.openBrowser(tv.getContext(), url);
                        return true;
                    }
                    return true;
                }
            };
            // the shared instance must not keep a listener
            if (movementMethod == ClickableLinkMovementMethod.sharedInstance) {
                throw new UnsupportedOperationException("Setting a click listener on the instance returned by getInstance() is not supported to avoid memory leaks. Please use newInstance() or any of the linkify() methods instead.");
            }
            movementMethod.onLinkClickListener = listener;
            movementMethod.attach(contentView);
            // Each URLSpan parsed from the HTML gets a LinkSpan over the same range. For example,
            // a link covering characters 10 to 15 gets a LinkSpan from 10 to 15, and the URLSpan
            // also stays in place.
            CharSequence html = Html.fromHtml(maintenanceContent, null, new HtmlTagHandler());
            SpannableStringBuilder text = new SpannableStringBuilder(html);
            URLSpan[] spans = text.getSpans(0, html.length(), URLSpan.class);
            int linkColour = Color.parseColor("#23c268");
            for (URLSpan span : spans) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.setSpan(new LinkSpan(this, linkColour), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            contentView.setCustomText(text);
            contentView.setMovementMethod(movementMethod);
        }
    }
}
