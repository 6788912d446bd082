/*
 * Picks or takes one image and returns its file path. initData chooses between the gallery and the
 * camera. loadImages fills imagePaths from the media store for a three-column grid whose adapter
 * reads the same list, and tapping a cell returns that path. takePhoto starts the camera, and
 * onActivityResult saves the returned bitmap to the cache. Both routes go through the crop step
 * when the picker has crop on, and both end in returnImage, which sets the result and finishes.
 */
package com.mimevo.app.config.utils.photoupload;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.mimevo.app.config.R;
import com.mimevo.app.config.base.BaseActivity;
import com.mimevo.app.config.base.BaseYwAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image picker screen, with the contract of the ImagePicker library's grid: it lists the images
 * on the device and finishes with result code {@link ImagePicker#RESULT_CODE_ITEMS} and the
 * chosen image as an ArrayList of ImageItem under {@link ImagePicker#EXTRA_RESULT_ITEMS}. With the
 * boolean extra {@link #EXTRAS_TAKE_PICKERS} it takes a photo with the camera instead. When the
 * picker's crop is on, the returned path is a square copy of outPutX x outPutY pixels.
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * Boolean intent extra; true opens the camera instead of the grid.
     */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * Request code for the camera; onActivityResult ignores every other code.
     */
    public static final int REQUEST_CODE_TAKE = 1001;

    public RecyclerView rvImage;
    /**
     * Absolute file paths shared by the grid adapter and the click handler; a grid position
     * indexes into this list.
     */
    public List<String> imagePaths = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_image_grid;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_image_grid;
    }

    @Override
    public void initView() {
        rvImage = findViewById(R.id.rv_image);
        // Three columns; the adapter sizes each cell as a third of the screen width to match.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        ImageGridAdapter adapter = new ImageGridAdapter();
        adapter.setOnItemClickListener(new BaseYwAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the one captured when the cell was bound, as ImageGridAdapter passes
                // it.
                String path = imagePaths.get(position);
                if (ImagePicker.getInstance().isCrop()) {
                    path = cropImage(path);
                }
                returnImage(path);
            }
        });
        rvImage.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePhoto();
        } else {
            loadImages();
        }
    }

    /**
     * Newest first. Without permission to read the images the grid stays empty.
     */
    private void loadImages() {
        imagePaths.clear();
        // try-with-resources closes the cursor even if the loop throws; a null cursor simply gives
        // no rows.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Media store rows whose file no longer exists are skipped, so each listed
                    // path existed when the list was built.
                    if (path != null && new File(path).exists()) {
                        imagePaths.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            showToastMsg("没有读取图片的权限");
        }
        // This message also appears after the permission message, because a refused query leaves
        // the list empty.
        if (imagePaths.isEmpty()) {
            showToastMsg("没有找到图片");
        }
        // Needs the adapter set in initView, since getAdapter() is null before that.
        rvImage.getAdapter().notifyDataSetChanged();
    }

    /**
     * The camera returns a small picture in the "data" extra, which is saved to the cache.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app to handle the capture intent, the screen closes at once and returns no
        // result.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToastMsg("没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        // A cancelled capture, a null intent or a missing "data" extra all give null. The screen
        // then finishes without setting a result, so the caller sees RESULT_CANCELED.
        Bitmap photo = (resultCode == RESULT_OK && data != null && data.getExtras() != null)
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            finish();
            return;
        }
        try {
            // With crop on, the thumbnail is squared and scaled to the output size before it is
            // saved; otherwise it is saved as is.
            returnImage(ImagePicker.getInstance().isCrop() ? saveCropped(photo) : saveBitmap(photo));
        } catch (IOException e) {
            showToastMsg("保存图片失败");
            finish();
        }
    }

    private void returnImage(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        // The result carries exactly one ImageItem, and path is its only field set here.
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * Falls back to the original file when the image cannot be read or written.
     */
    private String cropImage(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Reads only the image size, so no pixels are loaded. For an unreadable file the sizes
            // are -1 and the later decode returns null, which returns the original path.
            BitmapFactory.decodeFile(path, options);
            int side = Math.min(options.outWidth, options.outHeight);
            int out = Math.max(ImagePicker.getInstance().getOutPutX(), ImagePicker.getInstance().getOutPutY());
            options.inJustDecodeBounds = false;
            // Downsamples by the ratio of the shorter side to the larger output side, and never
            // below 1. For example, a 4000x3000 photo with an 800x800 output gives 3000/800 = 3,
            // which the decoder may round down to a power of two.
            options.inSampleSize = Math.max(1, side / Math.max(1, out));
            Bitmap source = BitmapFactory.decodeFile(path, options);
            return source == null ? path : saveCropped(source);
        } catch (IOException | RuntimeException e) {
            return path;
        }
    }

    /**
     * The centre square, scaled to the picker's output size.
     */
    private String saveCropped(Bitmap source) throws IOException {
        // Crops the centre square. For a 640x480 bitmap, side is 480 and the offset is (640-480)/2
        // = 80 on x and 0 on y.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        // Scaling to outPutX by outPutY stretches the square when the two sizes differ.
        return saveBitmap(Bitmap.createScaledBitmap(square, ImagePicker.getInstance().getOutPutX(),
                ImagePicker.getInstance().getOutPutY(), true));
    }

    private String saveBitmap(Bitmap bitmap) throws IOException {
        // The file is named by the current time in milliseconds and stored in the app cache; the
        // JPEG quality is 90.
        File file = new File(getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * One square cell per image, drawn by the picker's ImageLoader.
     */
    public class ImageGridAdapter extends BaseYwAdapter {

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ImageView ivImage = holder.itemView.findViewById(R.id.iv_image);
            String path = imagePaths.get(position);
            ImageLoader loader = ImagePicker.getInstance().getImageLoader();
            // Requests a bitmap one third of the screen width wide, the cell width of the
            // three-column grid.
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, path, ivImage, size, size);
            } else {
                // Without a loader, the image is set straight from the file URI.
                ivImage.setImageURI(Uri.fromFile(new File(path)));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
