// Stand-in for the unserved library com.yuyh.library.imgsel (ImgSelActivity), written from the app's calls:
// a picker screen listing the device's images (MediaStore) that returns the chosen paths under "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImgSelActivity extends Activity {

    public static final String INTENT_RESULT = "result";
    private static final int REQUEST_CAMERA = 5;

    private static ImgSelConfig config;
    private static final ArrayList<String> rememberedPaths = new ArrayList<>();

    private final List<String> imagePaths = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private Button confirmButton;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        // This stub keeps the config in a static field; the library puts its config into the
        // Intent as a Serializable extra, which is why ImageLoader extends Serializable.
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(config.statusBarColor);
        }
        loadImagePaths();
        if (config.multiSelect && config.rememberSelected) {
            for (String path : rememberedPaths) {
                if (imagePaths.contains(path)) {
                    selectedPaths.add(path);
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(config.titleBgColor);
        ImageView back = new ImageView(this);
        if (config.backResId != -1) {
            back.setImageResource(config.backResId);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(back);
        TextView title = new TextView(this);
        title.setText(config.title);
        title.setTextColor(config.titleColor);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmButton = new Button(this);
        confirmButton.setBackgroundColor(config.btnBgColor);
        confirmButton.setTextColor(config.btnTextColor);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedPaths.isEmpty()) {
                    returnResult();
                }
            }
        });
        confirmButton.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        titleBar.addView(confirmButton);
        root.addView(titleBar);
        updateConfirmText();

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new ImageGridAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (config.needCamera && position == 0) {
                    // The stub starts the camera without an output file and keeps only the small
                    // Bitmap in the result's "data" extra, saved as a JPEG in the cache folder;
                    // the library has the camera write the full photo to a file it chose.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    onImageClick(imagePaths.get(position - (config.needCamera ? 1 : 0)), parent);
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadImagePaths() {
        // All images are queried into one list, newest first, with no folder choice, while the
        // library lets the user pick among image folders.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                imagePaths.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    private void onImageClick(String path, AdapterView<?> grid) {
        if (!config.multiSelect) {
            selectedPaths.add(path);
            returnResult();
        } else if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= config.maxNum) {
            Toast.makeText(this, "最多选择" + config.maxNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selectedPaths.add(path);
        }
        updateConfirmText();
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private void updateConfirmText() {
        confirmButton.setText("确定(" + selectedPaths.size() + "/" + config.maxNum + ")");
    }

    private void returnResult() {
        if (config.rememberSelected) {
            rememberedPaths.clear();
            rememberedPaths.addAll(selectedPaths);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, selectedPaths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            String path = save((Bitmap) data.getExtras().get("data"));
            if (path != null) {
                if (!config.multiSelect || selectedPaths.size() < config.maxNum) {
                    selectedPaths.add(path);
                }
                returnResult();
            }
        }
    }

    private String save(Bitmap bitmap) {
        File file = new File(getCacheDir(), "imgsel_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private class ImageGridAdapter extends BaseAdapter {

        private final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        @Override
        public int getCount() {
            return imagePaths.size() + (config.needCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImgSelActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            if (config.needCamera && position == 0) {
                TextView camera = new TextView(ImgSelActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(cellSize, cellSize));
                return cell;
            }
            String path = imagePaths.get(position - (config.needCamera ? 1 : 0));
            ImageView image = new ImageView(ImgSelActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(cellSize, cellSize));
            config.loader.displayImage(ImgSelActivity.this, path, image);
            if (config.multiSelect) {
                CheckBox check = new CheckBox(ImgSelActivity.this);
                check.setChecked(selectedPaths.contains(path));
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
