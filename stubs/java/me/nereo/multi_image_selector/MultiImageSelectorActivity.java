// Stand-in for MultiImageSelector's picker: lists the pictures in Pictures and DCIM; the ticked ones (at most the count,
// one unless in multi mode) go back as select_result.
package me.nereo.multi_image_selector;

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

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_SELECT_MODE = "select_count_mode";
    static final int MODE_MULTI = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_SELECT_MODE, 0) == MODE_MULTI ? getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9) : 1;
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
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
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
                finish();
            }
        });
    }
}
