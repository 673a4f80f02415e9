package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for XUI's MaterialDialog (XUI is not served here): a plain Android Dialog that shows the title, content,
 * custom view, input field, item list and buttons set on its Builder. A button click calls the input and single-choice
 * callbacks (positive button), then the button's callback, then dismisses; a click on a plain item calls back and
 * dismisses.
 */
public class MaterialDialog extends Dialog {
    private final Builder builder;
    private EditText inputEditText;
    private ListView listView;

    MaterialDialog(final Builder b) {
        super(b.context);
        builder = b;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        int pad = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(18);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            root.addView(content);
        }
        if (b.customViewRes != 0) {
            View custom = LayoutInflater.from(context).inflate(b.customViewRes, root, false);
            if (b.wrapInScrollView) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(custom);
                custom = scroll;
            }
            root.addView(custom);
        }
        if (b.inputCallback != null) {
            inputEditText = new EditText(context);
            inputEditText.setHint(b.inputHint);
            inputEditText.setText(b.inputPrefill);
            if (b.inputType != -1) {
                inputEditText.setInputType(b.inputType);
            }
            root.addView(inputEditText);
        }
        if (b.items != null) {
            listView = new ListView(context);
            boolean single = b.singleChoiceCallback != null;
            listView.setAdapter(new ArrayAdapter<>(context, single ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, b.items));
            if (single) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listView.setItemChecked(b.selectedIndex, true);
            } else {
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    b.listCallback.onSelection(this, view, position, b.items.get(position));
                    dismiss();
                });
            }
            root.addView(listView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (b.negativeText != null) {
            buttons.addView(button(b.negativeText, DialogAction.NEGATIVE, b.onNegative));
        }
        if (b.positiveText != null) {
            final Button positive = button(b.positiveText, DialogAction.POSITIVE, b.onPositive);
            buttons.addView(positive);
            if (inputEditText != null && !b.allowEmptyInput) {
                positive.setEnabled(inputEditText.length() > 0);
                inputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        positive.setEnabled(s.length() > 0);
                    }
                });
            }
        }
        root.addView(buttons);
        setContentView(root);
        setCancelable(b.cancelable);
    }

    private Button button(CharSequence text, final DialogAction which, final SingleButtonCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (which == DialogAction.POSITIVE) {
                if (inputEditText != null) {
                    builder.inputCallback.onInput(this, inputEditText.getText());
                }
                int checked = listView == null ? -1 : listView.getCheckedItemPosition();
                if (builder.singleChoiceCallback != null && checked >= 0 && checked < builder.items.size()) {
                    builder.singleChoiceCallback.onSelection(this, listView.getChildAt(checked - listView.getFirstVisiblePosition()), checked, builder.items.get(checked));
                }
            }
            if (callback != null) {
                callback.onClick(this, which);
            }
            dismiss();
        });
        return button;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        SingleButtonCallback onPositive, onNegative;
        List<CharSequence> items;
        ListCallback listCallback;
        ListCallbackSingleChoice singleChoiceCallback;
        int selectedIndex = -1, customViewRes, inputType = -1;
        boolean wrapInScrollView, allowEmptyInput = true, cancelable = true;
        InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items = new ArrayList<>(items);
            return this;
        }

        public Builder items(int arrayRes) {
            this.items = Arrays.asList(context.getResources().getTextArray(arrayRes));
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.singleChoiceCallback = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.allowEmptyInput = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
