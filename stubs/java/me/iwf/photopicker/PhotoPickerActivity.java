// Stand-in for PhotoPicker's picker: lists the pictures in Pictures and DCIM; the ticked ones go back as SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    private final ArrayList<String> photos = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = maxCount();
        boolean gif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || (gif && name.endsWith(".gif"))) {
                    photos.add(file.getPath());
                }
            }
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        layout.addView(done);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        layout.addView(listView);
        setContentView(layout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selected = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < photos.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(photos.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), selected));
                finish();
            }
        });
    }

    /** How many pictures may be ticked. */
    protected int maxCount() {
        return getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
    }

    /** The extra that carries the ticked pictures back. */
    protected String resultKey() {
        return PhotoPicker.KEY_SELECTED_PHOTOS;
    }
}
