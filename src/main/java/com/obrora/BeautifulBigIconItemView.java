/*
 * A RelativeLayout item with a title, an icon and a red count badge. The title and icon can come
 * from XML attributes or be changed later through setters. The two-argument constructor inflates
 * the child layout before applying attributes, because the text and icon fields stay null until
 * initView has looked them up.
 */
package com.obrora;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sxw.common.R;

public class BeautifulBigIconItemView extends RelativeLayout {

    ImageView imageViewArrow;
    TextView textViewTitle;
    TextView textViewContent;
    ImageView imageViewIcon;
    FrameLayout frameLayoutRedpoint;
    TextView textViewCount;

    Context mContext;
    public BeautifulBigIconItemView(Context context) {
        // Passes null attributes, so the title stays unset and the icon falls back to the default.
        this(context,null);
    }

    public BeautifulBigIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(mContext);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeautifulBigIconItemView);

        String title = typedArray.getString(R.styleable.BeautifulBigIconItemView_big_title_name);
        textViewTitle.setText(title);

        // Without big_icon_src the launcher icon is used; the icon is applied as the view's
        // background rather than its image.
        int icon_src = typedArray.getResourceId(R.styleable.BeautifulBigIconItemView_big_icon_src,R.drawable.ic_launcher);
        imageViewIcon.setBackgroundResource(icon_src);

        typedArray.recycle();
    }
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly beneath it, so
        // the lookups below search them.
        View view = layoutInflater.inflate(R.layout.view_beautiful_bigicon_itemview, this);
        imageViewArrow = (ImageView) view.findViewById(R.id.imageview_arrow);
        textViewTitle = (TextView) view.findViewById(R.id.textview_title);
        textViewContent = (TextView) view.findViewById(R.id.textview_content);
        imageViewIcon = (ImageView) view.findViewById(R.id.imageview_icon);
        frameLayoutRedpoint = (FrameLayout) view.findViewById(R.id.framelayout_redpoint);
        textViewCount = (TextView) view.findViewById(R.id.textview_count);
    }
    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    public void setCount(int count) {
        // A count of zero or less hides the badge; e.g. 4 shows the badge with the text "4".
        if(count <= 0) {
            frameLayoutRedpoint.setVisibility(GONE);
        } else {
            frameLayoutRedpoint.setVisibility(VISIBLE);
            textViewCount.setText(""+count);
        }
    }

    public void setIcon(int resId) {
        imageViewIcon.setBackgroundResource(resId);
    }

}
