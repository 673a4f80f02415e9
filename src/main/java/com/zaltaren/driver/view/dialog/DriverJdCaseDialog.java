/*
 * Shows a dialog with a single-choice list of reasons taken from DriverCache. The last entry
 * reveals a free-text field. The adapter and the OK handler share selectedIndex and checkedStates.
 * selectItem updates both, and getView reads checkedStates to draw the radio buttons. OK passes
 * the chosen text to the callback and closes the dialog; cancel only closes it.
 */
package com.zaltaren.driver.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltaren.driver.MyApp;
import com.zaltaren.driver.R;
import com.zaltaren.driver.utils.DriverCache;
import com.zaltaren.driver.utils.ToastUtils;
import com.xuexiang.xui.widget.dialog.materialdialog.CustomMaterialDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DriverJdCaseDialog extends CustomMaterialDialog {
    protected Callback callback;
    ListView jdList;
    private Context context;
    private List<String> reasons;
    /**
     * Maps list position to checked state. The initial selectedIndex of 0 matches the entry that
     * loadData marks as checked.
     */
    private HashMap<Integer,Boolean> checkedStates;
    private int selectedIndex=0;

    EditText otherInput;
    public DriverJdCaseDialog(Context context ) {
        super(context );
    }

    @Override
    protected MaterialDialog.Builder getDialogBuilder(Context context) {
        return new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_driver_jdcase, false)

                ;
    }

    @Override
    protected void initViews(Context context) {
       // Stored for the adapter, which inflates rows with it.
       this.context=context;
       otherInput=findViewById(R.id.other_val);
       jdList = findViewById(R.id.lv_jdlist);
        TextView okButton = findViewById(R.id.dj_btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The last list position stands for a custom reason. Its text is replaced by
                    // the input, and blank input shows an error while keeping the dialog open.
                    // With no callback set, OK does nothing and the dialog stays open.
                    String reason=reasons.get(selectedIndex);
                    if ((reasons.size()-1)==selectedIndex){
                        reason=otherInput.getText().toString();
                        if(StringUtils.isBlank(reason)){
                            ToastUtils.showError("请填写原因");
                            return;
                        }
                    }
                    // In debug mode, the reason that will be sent is echoed as a toast.
                    if( MyApp.isFragmentationDebug()){
                        ToastUtils.showNormal(reason);
                    }

                    callback.click(reason);
                    dismiss();
                }
            }
        });
        TextView cancelButton = findViewById(R.id.dj_btn_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
        loadData();
    }



    public void loadData(){
        // A fresh map marks row 0 as checked, so every load starts with the first reason drawn as
        // selected.
        checkedStates=new  HashMap<>();
        checkedStates.put(0,true);
        reasons = DriverCache.getCanNotReceiveReasonTexts();
        JdCaseAdapter adapter = new JdCaseAdapter(context);
        jdList.setAdapter(adapter);


    }

    public void setCallback(@NonNull Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void click(String jdCase);
    }


    public class JdCaseAdapter extends BaseAdapter {

        private Context context;

        public JdCaseAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so listeners and checked state are set again on every call. This
            // keeps a reused row from reporting or showing its previous position.
            if(convertView==null){
                convertView=View.inflate(context,R.layout.item_driver_jdcase,null);
            }
            TextView textView=convertView.findViewById(R.id.djd_radio_text);
            RadioButton radioButton=convertView.findViewById(R.id.djd_radio_button);
            textView.setText(reasons.get(position));
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);

                }
            });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);

                }
            });
            // A position that has no entry is drawn unchecked and recorded as false. This adds it
            // to the keys that selectItem clears.
            Object o = checkedStates.get(position);
            boolean checked = false;
            if (o!=null&&checkedStates.get(position)){
                checked=true;
            }else{
                checkedStates.put(position,false);

            }
            radioButton.setChecked(checked);
            return convertView;
        }
        /**
         * Clears every recorded position, checks only the clicked one and redraws the list. For
         * example, picking the last of five reasons (position 4) shows the text input, and any
         * other pick hides it.
         */
        private void selectItem(int position) {
            selectedIndex = position;
            for (Integer i : checkedStates.keySet()) {
                checkedStates.put(i, false);
            }
            checkedStates.put(position, true);
            notifyDataSetChanged();
            if ((reasons.size()-1)==position){
                otherInput.setVisibility(View.VISIBLE);
            }else{
                otherInput.setVisibility(View.GONE);
            }

        }
    };

    }
