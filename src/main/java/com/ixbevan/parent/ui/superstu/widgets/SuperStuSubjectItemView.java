/*
 * A compound view for one subject: it inflates its layout into itself and shows a title, a count
 * in parentheses and a row of student avatars. The title comes from the XML attribute when the
 * view is built, or from setTitle. setSubject creates one avatar per student. Tapping an avatar
 * opens SuperStuTalkListActivity for that student. Tapping the "view all" text goes to the
 * listener set through setOnClickExtendListener. The constructor must finish before setSubject is
 * called, because it stores the context and looks up the avatar container.
 */
package com.ixbevan.parent.ui.superstu.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbevan.parent.R;
import com.ixbevan.parent.ui.superstu.SuperStuTalkListActivity;
import com.ixbevan.parent.ui.superstu.entity.Student;
import com.ixbevan.parent.ui.superstu.entity.Subject;

public class SuperStuSubjectItemView extends LinearLayout implements View.OnClickListener {

	private TextView textview_item_title;
	private TextView textview_item_count;
	private TextView textview_item_view_all;
	
	Subject subject;

	private LinearLayout linearlayout_avatar_list;
	
	/**
	 * Stays null until set; view-all taps are then ignored.
	 */
	OnClickExtendListener onClickExtendListener;
	public void setOnClickExtendListener(OnClickExtendListener onClickExtendListener) {
		this.onClickExtendListener = onClickExtendListener;
	}
	
	/**
	 * Stored in the constructor and used later to build avatar views and start the talk-list
	 * activity.
	 */
	Context context;
	
	public Subject getSubject() {
		return subject;
	}

	/**
	 * Adds one avatar per entry in subject.getStudents(), in list order. A null subject or null
	 * student list throws here.
	 */
	public void setSubject(Subject subject) {
		this.subject = subject;
		
		int len = subject.getStudents().size();
		for(int i = 0; i < len; i++){
			// Declared final so each avatar's click handler captures its own loop student.
			final Student student = subject.getStudents().get(i);
			
			SuperstuAvatarView superstuAvatarView = new SuperstuAvatarView(context);
			superstuAvatarView.setName(student.getAccountName());
			superstuAvatarView.setAvatar(student.getPortraitPath());
			superstuAvatarView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The student goes in as a Serializable bundle entry under "student"; the exam
					// id and the personal type go in as plain extras.
					Intent intent = new Intent(context,SuperStuTalkListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("student", student);
					intent.putExtras(bundle);
					intent.putExtra("examId", subject.getExamId());
					intent.putExtra("type", SuperStuTalkListActivity.SUPER_STU_TYPE_PERSONAL);
					context.startActivity(intent);
				}
			});
			linearlayout_avatar_list.addView(superstuAvatarView);
		}
		
	}

	public SuperStuSubjectItemView(Context context) {
		this(context, null);
	}

	/**
	 * The context is stored and the layout inflated before the attribute is read, since setText
	 * needs textview_item_title to exist.
	 */
	public SuperStuSubjectItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
		TypedArray typedArray = context
				.obtainStyledAttributes(attrs,
						R.styleable.SuperStuSubjectItemView);

		// When the attribute is absent, the title is null and the text stays empty.
		String title = typedArray
				.getString(R.styleable.SuperStuSubjectItemView_superstu_item_title);
		textview_item_title.setText(title);
		// The TypedArray is recycled once the single attribute has been read.
		typedArray.recycle();
	}

	/**
	 * The layout is inflated with this view as its root, so the returned view is this layout and
	 * the lookups search its children.
	 */
	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.item_superstu_subject, this);

		textview_item_title = (TextView) view
				.findViewById(R.id.textview_item_title);
		textview_item_count = (TextView) view
				.findViewById(R.id.textview_item_count);
		textview_item_view_all = (TextView) view
				.findViewById(R.id.textview_item_view_all);
		textview_item_view_all.setOnClickListener(this);
		linearlayout_avatar_list = (LinearLayout) view.findViewById(R.id.linearlayout_avatar_list);
	}

	public void setTitle(String string) {
		textview_item_title.setText(string);
	}

	public void setCount(String string) {
		// The count is wrapped in parentheses, so "5" is shown as "(5)".
		textview_item_count.setText("("+string+")");
	}

	@Override
	public void onClick(View v) {
		// Only the view-all text registers this view as its click handler, so that is the one id
		// handled.
		switch (v.getId()) {
		case R.id.textview_item_view_all:
			if (null != onClickExtendListener) {
				onClickExtendListener.viewAll();
			}
			break;
		}

	}

	public interface OnClickExtendListener {
		void viewAll();
	}

}
