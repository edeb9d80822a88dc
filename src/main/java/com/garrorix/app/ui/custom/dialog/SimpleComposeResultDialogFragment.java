/*
 * Shows a result dialog whose type image, coloured title, description, button label and icon come
 * from a SimpleComposeResultBean stored in the arguments under "extra_post_simple_compose_result".
 * The views are looked up in onViewCreated and filled in onActivityCreated. The framework calls
 * onActivityCreated afterwards, so the view fields are already set when they are used. The single
 * button only dismisses the dialog.
 */
package com.garrorix.app.ui.custom.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.data.model.SimpleComposeResultBean;
import com.garrorix.app.utils.Utils;

public class SimpleComposeResultDialogFragment extends DialogFragment implements View.OnClickListener{

    private TextView descriptionView;
    private Button confirmButton;
    private TextView titleView;
    private ImageView typeImageView;
    private ImageView iconImageView;

    /**
     * The bundle is kept as fragment arguments, so it survives recreation. The caller must put the
     * bean under the key that onActivityCreated reads.
     */
    public static SimpleComposeResultDialogFragment newInstance(Bundle bundle){
        SimpleComposeResultDialogFragment dialog = new SimpleComposeResultDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Holo light dialog theme on Ice Cream Sandwich or later and the plain dialog
        // theme otherwise. The title bar is hidden in both cases.
        setStyle(STYLE_NO_TITLE, Utils.isAtLeastIceCreamSandwich() ?
                android.R.style.Theme_Holo_Light_Dialog :
                android.R.style.Theme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wangcai_ticket_result_layout, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, every view keeps what the layout defines, and the icon keeps its
        // layout visibility.
        if (getArguments() != null){
            SimpleComposeResultBean resultBean = (SimpleComposeResultBean) getArguments().getSerializable("extra_post_simple_compose_result");
            typeImageView.setImageResource(resultBean.getTypeImageId());
            titleView.setText(resultBean.getComposeTitle());
            titleView.setTextColor(resultBean.getComposeTitleColor());
            descriptionView.setText(resultBean.getComposeDescription());
            confirmButton.setText(resultBean.getButtonStr());
            // The icon is made visible only here, so it appears only when a bean was supplied.
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(resultBean.getIconImageId());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descriptionView = (TextView) view.findViewById(R.id.compose_description);
        confirmButton = (Button) view.findViewById(R.id.compose_button);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) view.findViewById(R.id.compose_result_title);
        typeImageView = (ImageView) view.findViewById(R.id.compose_type_image);
        iconImageView = (ImageView) view.findViewById(R.id.compose_type_icon);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener, so any other id falls through and
        // nothing happens.
        switch (view.getId()){
            case R.id.compose_button:
                dismiss();
                break;
        }
    }
}
