/*
 * Base for the SDK's dialogs: a subclass names its layout resource, and its hooks run in a fixed
 * order while the view is built.
 */
package sdk.internal.fcm.common.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An unknown name gives id 0, and inflating 0 throws, so getLayoutName must match a layout
        // resource.
        int layout = getResources().getIdentifier(getLayoutName(), "layout", getActivity().getPackageName());
        View view = inflater.inflate(layout, container, false);
        // Arguments are read before the views are set up, and content is shown only after the
        // listeners are bound.
        readArguments();
        initViews(view);
        bindListeners();
        showContent();
        return view;
    }

    public abstract String getLayoutName();

    public abstract void initViews(View view);

    public abstract void bindListeners();

    public abstract void readArguments();

    public abstract void showContent();
}
