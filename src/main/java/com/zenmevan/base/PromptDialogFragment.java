/*
 * Dialog fragment showing an optional title, message and up to two buttons. newInstance packs the
 * four strings into the arguments bundle, onCreate reads them back (empty string when absent), and
 * onViewCreated reveals only the parts whose text is non-empty. Click listeners are plain fields
 * set through setPositiveListener and setNegativeListener, so they must be set before the view is
 * created and are not kept in saved state.
 */
package com.zenmevan.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.res.R;

public class PromptDialogFragment extends DialogFragment {
	private static final String ARG_TITLE = "arg_title";
	private static final String ARG_MESSAGE = "arg_message";
	private static final String ARG_POSITIVE = "arg_positive";
	private static final String ARG_NEGATIVE = "arg_negative";

	private static final String DEFAULT_POSITIVE_TEXT = "确认";
	private static final String DEFAULT_NEGATIVE_TEXT = "取消";

	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;

	private TextView titleView;
	private LinearLayout contentLayout;
	private Button negativeButton;
	private Button positiveButton;

	/**
	 * Any of the strings may be null or empty; that part is then hidden.
	 */
	public static PromptDialogFragment newInstance(String title, String message, String positive, String negative) {
		PromptDialogFragment dialog = new PromptDialogFragment();
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		args.putString(ARG_POSITIVE, positive);
		args.putString(ARG_NEGATIVE, negative);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = getArguments().getString(ARG_TITLE, "");
			message = getArguments().getString(ARG_MESSAGE, "");
			positiveText = getArguments().getString(ARG_POSITIVE, "");
			negativeText = getArguments().getString(ARG_NEGATIVE, "");
		}

		// After recreation, title and message come from the saved state, overriding the arguments;
		// saved state omits empty strings, so a missing key gives null, which onViewCreated treats
		// as empty.
		if (savedInstanceState != null) {
			title = savedInstanceState.getString(ARG_TITLE);
			message = savedInstanceState.getString(ARG_MESSAGE);
			positiveText = getArguments().getString(ARG_POSITIVE, "");
			negativeText = getArguments().getString(ARG_NEGATIVE, "");
		}

		// 无标题样式
		setStyle(STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Holds references to the four child views that onViewCreated fills in.
		View view = inflater.inflate(R.layout.dialog_prompt, container, false);
		titleView = (TextView) view.findViewById(R.id.prompt_dialog_title);
		contentLayout = (LinearLayout) view.findViewById(R.id.prompt_dialog_content);
		negativeButton = (Button) view.findViewById(R.id.prompt_dialog_negative_button);
		positiveButton = (Button) view.findViewById(R.id.prompt_dialog_positive_button);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each part is made visible only when its text is non-empty; the message is added as a new
		// TextView inside contentLayout each time the view is created.
		if (!TextUtils.isEmpty(title)){
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}

		if (!TextUtils.isEmpty(message)){
			TextView textView = new TextView(getActivity());
			textView.setText(message);
			contentLayout.addView(textView);
		}

		if (!TextUtils.isEmpty(positiveText)){
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setText(positiveText);
			// A button with text but no listener is shown, yet no click handler is set on it here.
			if (positiveListener != null) {
				positiveButton.setOnClickListener(positiveListener);
			}
		}

		if (!TextUtils.isEmpty(negativeText)){
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setText(negativeText);
			if (negativeListener != null) {
				negativeButton.setOnClickListener(negativeListener);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only non-empty values are written, so restoring yields null for the rest.
		if (!TextUtils.isEmpty(title)){
			outState.putString(ARG_TITLE, title);
		}

		if (!TextUtils.isEmpty(message)){
			outState.putString(ARG_MESSAGE, message);
		}

		if (!TextUtils.isEmpty(positiveText)){
			outState.putString(ARG_POSITIVE, positiveText);
		}

		if (!TextUtils.isEmpty(negativeText)){
			outState.putString(ARG_NEGATIVE, negativeText);
		}
	}

	/**
	 * Must be called before onViewCreated; a listener set later is never attached.
	 */
	public void setPositiveListener(View.OnClickListener listener){
		positiveListener = listener;
	}

	public void setNegativeListener(View.OnClickListener listener){
		negativeListener = listener;
	}
}
