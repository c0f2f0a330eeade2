/*
 * A RelativeLayout row item whose title, content text and icon, and whether its arrow and icon are
 * visible, come from XML attributes. Setters change these at runtime and control an unread badge.
 * The constructor inflates the children through initView before reading attributes, since every
 * field it writes is looked up there, and it recycles the TypedArray when done.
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

/**
 * view类，可以从资源文件配置图片，配置标题及内容，方向箭头和图标的显示与否。
 */
public class BeautifulIconItemView extends RelativeLayout {

    ImageView imageViewArrow;
    TextView textViewTitle;
    TextView textViewContent;
    ImageView imageViewIcon;
    FrameLayout framelayout_redpoint;
    TextView textview_count;

    Context mContext;
    public BeautifulIconItemView(Context context) {
        // Passes null attributes, so both arrow and icon are shown, the text is empty and the icon
        // falls back to the default.
        this(context,null);
    }

    public BeautifulIconItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(mContext);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeautifulIconItemView);

        // arrow_type 0 hides the arrow and 1 (also the default when the attribute is absent) shows
        // it. Any other value keeps the visibility the inflated layout gave it.
        int arrowType = typedArray.getInteger(
                R.styleable.BeautifulIconItemView_arrow_type,1);
        switch (arrowType) {
            case 0:
            {
                imageViewArrow.setVisibility(GONE);
            }
            break;
            case 1:
            {
                imageViewArrow.setVisibility(VISIBLE);
            }
            break;
            default:
                break;
        }

        String title = typedArray.getString(R.styleable.BeautifulIconItemView_title_name);
        textViewTitle.setText(title);

        String content = typedArray.getString(R.styleable.BeautifulIconItemView_content);
        textViewContent.setText(content);

        // icon_type follows the same rule as arrow_type: 0 hides the icon, 1 or absent shows it,
        // and other values keep the layout's setting.
        int iconType = typedArray.getInteger(R.styleable.BeautifulIconItemView_icon_type,1);
        switch (iconType) {
            case 0:
            {
                imageViewIcon.setVisibility(GONE);
            }
            break;
            case 1:
            {
                imageViewIcon.setVisibility(VISIBLE);
            }
            break;
            default:
                break;
        }

        // The icon background is set even when icon_type hid the view; without icon_src the
        // launcher icon is used.
        int icon_src = typedArray.getResourceId(R.styleable.BeautifulIconItemView_icon_src,R.drawable.ic_launcher);
        imageViewIcon.setBackgroundResource(icon_src);

        typedArray.recycle();
    }
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_beautiful_icon_itemview, this);
        imageViewArrow = (ImageView) view.findViewById(R.id.imageview_arrow);
        textViewTitle = (TextView) view.findViewById(R.id.textview_title);
        textViewContent = (TextView) view.findViewById(R.id.textview_content);
        imageViewIcon = (ImageView) view.findViewById(R.id.imageview_icon);
        framelayout_redpoint = (FrameLayout) view.findViewById(R.id.framelayout_redpoint);
        textview_count = (TextView) view.findViewById(R.id.textview_count);
    }
    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    public void setContent(String content) {
        textViewContent.setText(content);
    }


    public String getContent() {
        // Returns the displayed text, which is an empty string when the content attribute was
        // missing.
        return textViewContent.getText().toString();
    }

    public void setIcon(int resId) {
        imageViewIcon.setBackgroundResource(resId);
    }

    public void setUnreadCount(int count) {
        // A count of zero or less hides the badge; e.g. 12 shows it with the text "12".
        if(count <= 0) {
            framelayout_redpoint.setVisibility(GONE);
        } else {
            framelayout_redpoint.setVisibility(VISIBLE);
            textview_count.setText(""+count);
        }
    }

}
