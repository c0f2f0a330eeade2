/*
 * A focusable popup as wide as the screen that lists strings under an anchor view and passes item
 * clicks to the caller's listener. The adapter wraps the caller's own list, so the caller changes
 * that list and then calls notifyData to refresh the rows. showDropDown opens or closes the window
 * on each call.
 */
package com.obrora;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sxw.common.R;

import java.util.List;

public class DropdownWindow extends PopupWindow {
    private List<String> stringList;
    private ArrayAdapter adapter;
    private ListView listView;

    public DropdownWindow(Activity context, List<String> stringList, AdapterView.OnItemClickListener onItemClickListener) {

        this.stringList = stringList;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dropdown_window,null);
        setContentView(contentView);
        /*设置宽度为手机屏幕宽度*/
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        setWidth(w);
        /*调整高度适应内容*/
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        /*设置可获得焦点*/
        setFocusable(true);
        /*****设置可以在空白区域可以消失******/
        setOutsideTouchable(true);
        setAnimationStyle(R.style.dropdown_animation);
        ColorDrawable colorDrawable = new ColorDrawable(0x33333333);
        setBackgroundDrawable(colorDrawable);

        listView = (ListView) contentView.findViewById(R.id.dropdown_window_list);
        // With a null or empty list no adapter or click listener is set. The list then stays empty
        // and notifyData has no effect for the life of the window.
        if(stringList != null && stringList.size() > 0)
        {
            adapter =   new ArrayAdapter<String>(context,R.layout.spinner_list_item,stringList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(onItemClickListener);
        }

    }


    public void showDropDown(View parent)
    {
        // Works as a toggle: calling it while the window is shown dismisses it instead.
        if(!isShowing())
            //在控件下方，Y偏移为30的位置出现窗口
            showAsDropDown(parent, 0, 30);
        else
            dismiss();
    }


    public void notifyData()
    {
        // adapter is null when the window was built with no items.
        if(adapter != null)
            adapter.notifyDataSetChanged();
    }
}
