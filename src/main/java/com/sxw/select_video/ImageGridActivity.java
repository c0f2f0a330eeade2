/*
 * Lists the device's videos from MediaStore. onCreate queries four columns sorted by modification
 * time, newest first, and shows each name and duration in a two-line list through
 * SimpleCursorAdapter. A tap reads the DATA column from the cursor at that position and returns
 * it. The activity owns the cursor and closes it in onDestroy. If the query is refused or returns
 * null, the list gets no adapter and the empty view shows.
 */
package com.sxw.select_video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.ixbevan.parent.R;

/**
 * Lists the device's videos (MediaStore), newest first; picking one returns RESULT_OK with its
 * file path in the extra "path".
 */
public class ImageGridActivity extends Activity {

    /**
     * Callers read the chosen file path from the result Intent under this key.
     */
    public static final String EXTRA_PATH = "path";

    /**
     * CursorAdapter needs the _id column; DATA holds the file path that is returned.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA};

    private Cursor mCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        setTitle(R.string.select_video_title);
        ListView listView = (ListView) findViewById(R.id.select_video_list);
        // A ListView shows its empty view when it has no adapter or the adapter has no rows, so
        // both a failed query and a device with no videos end up here.
        listView.setEmptyView(findViewById(R.id.select_video_empty));
        try {
            mCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        } catch (SecurityException e) {
            mCursor = null;
        }
        if (mCursor == null) {
            // The list gets no adapter, so the empty view shows; mCursor stays null, so onDestroy
            // has nothing to close.
            return;
        }
        // Flag 0 registers no content observer, so the list does not change if videos are added
        // while the screen is open, and the adapter leaves closing the cursor to onDestroy.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, mCursor,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                new int[]{android.R.id.text1, android.R.id.text2}, 0);
        adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // Only the duration column is formatted here; returning false lets the adapter set
                // DISPLAY_NAME as plain text.
                if (columnIndex == cursor.getColumnIndex(MediaStore.Video.Media.DURATION)) {
                    ((TextView) view).setText(DateUtils.formatElapsedTime(cursor.getLong(columnIndex) / 1000));
                    return true;
                }
                return false;
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so the clicked position is the cursor row.
                mCursor.moveToPosition(position);
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                // The path goes back under EXTRA_PATH before finishing; leaving with Back gives
                // the caller the default canceled result and no path.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCursor is null when the query failed or was refused.
        if (mCursor != null) {
            mCursor.close();
        }
    }
}
