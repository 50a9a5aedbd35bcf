/*
 * Shows a teacher's profile page. On view creation it binds the views, sets an icon font on four
 * row texts and fills the name, title, address, college, phone and avatar from stored preferences.
 * The name area switches between a view mode and an edit mode, and confirming an edit sends the
 * new name to the server and stores it on success. Tapping the avatar opens a bottom dialog that
 * leads, through runtime permission checks, to the camera or the gallery and then to the system
 * crop activity. The cropped bitmap is saved to the cache and uploaded as a multipart form, while
 * permission callbacks resume whichever intent or Uri was stored in a field before the prompt.
 */
package mooc.zhihuiyuyi.com.mooc.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.api.RetrofitClient;
import mooc.zhihuiyuyi.com.mooc.bases.BaseRxFragment;
import mooc.zhihuiyuyi.com.mooc.beans.StudentNameBean;
import mooc.zhihuiyuyi.com.mooc.mine.activity.MyTalkActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherCourseActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherMyStudentActivity;
import mooc.zhihuiyuyi.com.mooc.mine.secondflooractivity.TeacherSettingActivity;
import mooc.zhihuiyuyi.com.mooc.rx.RxSchedulers;
import mooc.zhihuiyuyi.com.mooc.util.ImageLoader2;
import mooc.zhihuiyuyi.com.mooc.util.Logger;
import mooc.zhihuiyuyi.com.mooc.util.PrefsUtils;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Each network subscription made here is passed to the inherited addUntilDestroy.
 */
public class MineTeacherFragment extends BaseRxFragment {
    private Unbinder unbinder;
    /**
     * Mode read from the "logining" key in loadUserInfo and passed as the last argument of every
     * later PrefsUtils call; 10 only holds until that read, and the profile is filled only when
     * the read gives 1.
     */
    private int loginState = 10;
    /**
     * Output location handed to the camera; kept in a field so a storage permission grant can
     * reopen the camera with the same Uri.
     */
    private Uri photoUri = null;
    /**
     * Activity request codes for camera, gallery and crop; onActivityResult dispatches on them, so
     * they must stay distinct.
     */
    private final int cameraRequestCode = 122;
    private final int pickRequestCode = 222;
    private final int cropRequestCode = 123;
    private File tempPhotoFile;
    /**
     * Permission request codes; being final fields with constant values makes them compile-time
     * constants, which lets onRequestPermissionsResult use them as case labels.
     */
    private final int cameraPermissionRequestCode = 124;
    private final int pickPermissionRequestCode = 125;
    private final int storagePermissionRequestCode = 126;
    /**
     * Kept in fields because a permission prompt interrupts the launch; the permission callback
     * starts the stored intent once access is granted.
     */
    private Intent cameraIntent;
    private Intent pickIntent;
    /**
     * Recreated on each avatar tap and must be set before showAvatarDialog calls create on it.
     */
    private AlertDialog.Builder avatarDialogBuilder;
    private TextView cameraOption, photoOption;
    private Bitmap avatarBitmap;
    /**
     * PNG encoding of the latest cropped bitmap, filled in onActivityResult; the upload success
     * handler shows these bytes in the avatar view.
     */
    private ByteArrayOutputStream byteStream;
    private String avatarPath;
    /**
     * Trimmed name taken from the edit box when Done is tapped; submitName sends it and, on
     * success, writes it to the label and preferences.
     */
    private String newName;

    private void loadUserInfo() {
        // Reads the mode with 3 as the mode argument and 10 as the default; any result other than
        // 1 leaves the views unfilled and only shows an error toast.
        loginState = (int) PrefsUtils.get(getActivity(), "logining", 10, 3);
        if (loginState == 1) {
            // Each field falls back to a placeholder when its key is missing; appending "" turns
            // the returned Object into a String for setText.
            mTextviewMineTeacherName.setText(PrefsUtils.get(getActivity(), "user_name", "佚名", loginState) + "");
            mTextviewMineTeacherCall.setText(PrefsUtils.get(getActivity(), "teacher_jobs", "教授", loginState) + "");
            mTextviewMineTeacherAddress.setText(PrefsUtils.get(getActivity(), "teacher_address", "保密", loginState) + "");
            mTextviewMineTeacherCollege.setText(PrefsUtils.get(getActivity(), "teacher_collegeid", "示例学院", loginState) + "");
            mTextviewMineTeacherPhone.setText(PrefsUtils.get(getActivity(), "teacher_phone", "10000000000", loginState) + "");
            // The stored avatar value is appended to the server base address before loading into
            // the head view.
            String avatar = (String) PrefsUtils.get(getActivity(), "user_avatar", "00000", loginState);
            ImageLoader2.loadUrl(getActivity(), "http://server.example/" + avatar, mImageViewMineTeacherHead);
        } else {
            ToastUtils.showShort(getActivity(), "用户信息出现错误，请重新登录！");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_mine_teacher, container, false);
        // Binding must come before applyIconFont and loadUserInfo, since both write to bound
        // fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        applyIconFont();
        loadUserInfo();
        return view;
    }

    private void applyIconFont() {
        // Loads the bundled icon font from assets; only the right-hand text of each of the four
        // rows uses it.
        Typeface iconFont = Typeface.createFromAsset(getContext().getAssets(), "iconfont/iconfont.ttf");
        mMineTextRightTeacherCourse.setTypeface(iconFont);
        mMineTextRightTeacherStudent.setTypeface(iconFont);
        mMineTextRightTeacherClass.setTypeface(iconFont);
        mMineTextRightTeacherSetting.setTypeface(iconFont);
    }

    /**
     * 在媒体库中查找该图片的 content Uri，找不到且文件存在时插入一条记录
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Asks the media store only for _ID, matching rows whose DATA column equals the file's
        // absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        // Uses the first match and appends its id to the media base path, so id 42 yields that
        // base followed by /42.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseuri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseuri, "" + id);
        } else if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    private File saveBitmapToFile(Bitmap bm) {
        // Writes into a user_icons folder under the app's internal cache, creating it when absent.
        File path = new File(getContext().getCacheDir() + File.separator + "user_icons");
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = null;
        try {
            // Fixed file name, so each save replaces the previous avatar file.
            file = new File(path, "user_icons.jpg");
            BufferedOutputStream avatarStream = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, avatarStream);
            avatarStream.flush();
            avatarStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Below API level M it starts the intent for result at once; from M on it starts it only if
     * the permission is already held, otherwise it asks, and onRequestPermissionsResult with
     * permissionRequestCode resumes the launch.
     */
    private void startActivityWithPermission(Intent intent, int permissionRequestCode, String permission, int activityRequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                // The intent is not started here, so the caller must already have stored it in the
                // field that the permission callback reads.
                requestPermissions(new String[]{permission}, permissionRequestCode);
            } else {
                startActivityForResult(intent, activityRequestCode);
            }
        } else {
            this.startActivityForResult(intent, activityRequestCode);
        }
    }

    /**
     * Same check as startActivityWithPermission, but on success it calls openCamera, which runs
     * its own camera permission check; taking a photo can therefore take two prompts, storage
     * first and camera second.
     */
    private void launchCameraWithPermission(Uri outputFileUri, int permissionRequestCode, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission},
                        permissionRequestCode);
            } else {
                openCamera(outputFileUri);
            }
        } else {
            openCamera(outputFileUri);
        }
    }

    private void uploadAvatar(File avatarFile) {
        avatarPath = avatarFile.getAbsolutePath();

        // A stored id equal to the default "1" is treated as missing, and nothing is uploaded.
        String userId = (String) PrefsUtils.get(getActivity(), "user_id", "1", loginState);
        if (userId.equals("1")) {
            ToastUtils.showShort(getActivity(), "用户信息获取失败，无法上传头像修改");
        } else {
            // Form parts are the user id, the name currently shown in the label, and the image
            // file under the field name "file".
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uid", userId)
                    .addFormDataPart("username", mTextviewMineTeacherName.getText().toString())
                    .addFormDataPart("file", avatarFile.getName(), RequestBody.create(MediaType.parse("image/*"), avatarFile))
                    .build();

            // The call runs with the schedulers from RxSchedulers.applySchedulers, and the
            // resulting subscription goes to addUntilDestroy.
            addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().editUser(requestBody)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody responseBody) throws Exception {
                            Logger.debug("MineTeacherFragment", "上传成功了,打开再看看");
                            // Reads the whole response body into memory in 1023-byte chunks so it
                            // can be logged as text.
                            InputStream inputStream = responseBody.byteStream();
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[1023];
                            int count;
                            while ((count = inputStream.read(buffer)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, count);
                            }
                            byteArrayOutputStream.close();
                            inputStream.close();

                            Logger.debug("MineTeacherFragment", "上传之后返回来的数据是：" + byteArrayOutputStream.toString());

                            // The image shown is byteStream, the PNG bytes encoded from the
                            // cropped bitmap in onActivityResult.
                            ImageLoader2.loadBytes(getActivity(), byteStream.toByteArray(), mImageViewMineTeacherHead);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failure is only logged; the avatar view keeps its current image.
                            Logger.debug("MineTeacherFragment", "上传失败了" + throwable.getMessage());
                        }
                    }));
        }
    }

    private void showAvatarDialog() {
        // Inflated with no parent; it becomes the dialog's content after show().
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_item, null, false);

        // Needs avatarDialogBuilder, which onViewClicked creates just before calling this method.
        final AlertDialog avatarDialog = avatarDialogBuilder.create();
        avatarDialog.show();

        // Content and window attributes are applied after show(); the window sits at the bottom,
        // spans the full width and wraps its content height.
        avatarDialog.setContentView(dialogView);
        Window avatarDialogWindow = avatarDialog.getWindow();
        avatarDialogWindow.setWindowAnimations(R.style.myDialog);
        avatarDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        avatarDialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = avatarDialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        avatarDialogWindow.setAttributes(lp);

        // Looked up in dialogView, not in the fragment's own layout.
        cameraOption = dialogView.findViewById(R.id.Textview_Dialog_camera);
        photoOption = dialogView.findViewById(R.id.Textview_Dialog_photo);

        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("MineStudentFragment", "点击了打开相机的按钮");

                // Camera option: without mounted external storage it only shows a toast.
                if (isExternalStorageMounted()) {
                    // The photo goes to temps_photo.jpg in the external cache; onActivityResult
                    // rebuilds the same path, so the two names must match.
                    tempPhotoFile = new File(getActivity().getExternalCacheDir(), "temps_photo.jpg");
                    // From API level N a file Uri cannot be handed to another app, so a
                    // FileProvider Uri is used, and its authority must match the provider declared
                    // in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(getActivity(), "mooc.zhihuiyuyi.com.mooc.provider", tempPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(tempPhotoFile);
                    }
                    // Storage permission is checked here; openCamera then checks the camera
                    // permission.
                    launchCameraWithPermission(photoUri, storagePermissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    ToastUtils.showShort(getActivity(), "未找到存贮卡");
                }
                // The dialog closes whichever branch ran.
                avatarDialog.dismiss();
            }
        });

        photoOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery option: ACTION_PICK for any image type, gated on the write-storage
                // permission.
                pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setType("image/*");

                startActivityWithPermission(pickIntent, pickPermissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE, pickRequestCode);
                avatarDialog.dismiss();
            }
        });
    }


    private void submitName() {
        // A blocking progress dialog the user cannot cancel; both callbacks dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在努力往服务器提交。。。");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Unlike uploadAvatar, the default for a missing id here is a placeholder name.
        String id = (String) PrefsUtils.get(getActivity(), "user_id", "佚名", loginState);
        addUntilDestroy(RetrofitClient.getInstance(getActivity()).getApiService().editUsername(id, newName).compose(RxSchedulers.applySchedulers()).subscribe(new Consumer<StudentNameBean>() {
            @Override
            public void accept(StudentNameBean studentNameBean) throws Exception {
                // State 1 counts as success and updates both the label and the stored user_name;
                // any other state only shows a toast.
                if (studentNameBean.getState() == 1) {
                    ToastUtils.showShort(getActivity(), "修改名称成功");
                    Logger.debug("dev", "" + studentNameBean.toString());
                    mTextviewMineTeacherName.setText(newName);
                    PrefsUtils.put(getActivity(), "user_name", newName, loginState);
                } else {
                    ToastUtils.showShort(getActivity(), "修改名称失败，请重新尝试");
                }
                progressDialog.dismiss();
                // Both callbacks end in view mode; onViewClicked has already switched to it, so
                // this call keeps the same state.
                switchToViewMode();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.debug("dev", "修改名字出错误了，请重试");
                progressDialog.dismiss();
                switchToViewMode();
            }
        }));
    }

    private boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED, the read-write state, counts; read-only media fails the check.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void cropImage(Uri uri) {
        // Uses the system crop action; the extras ask for a square 1:1 crop scaled to 250 by 250,
        // as JPEG, with no face detection.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // return-data asks the crop activity to put the resulting bitmap in the "data" extra,
        // which onActivityResult reads under cropRequestCode.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, cropRequestCode);
    }

    /**
     * 显示txts，隐藏EditTextView
     */
    public void switchToViewMode() {
        //显示txts，隐藏EditTextView
        mImageViewMineTeacherClosed.setVisibility(View.GONE);
        mImageViewMineTeacherDone.setVisibility(View.GONE);
        mEditTextMineTeacherName.setVisibility(View.GONE);
        mViewMineTeacherBackground.setVisibility(View.GONE);
        mTextViewMineTeacherData.setVisibility(View.GONE);
        mImageViewMineTeacherAlter.setVisibility(View.VISIBLE);
        mTextviewMineTeacherName.setVisibility(View.VISIBLE);
        mTextviewMineTeacherCall.setVisibility(View.VISIBLE);

        // Turns the four rows and the avatar back on; switchToEditMode turns off the same five, so
        // the two methods must toggle the same set of views.
        mRelativelayoutTeacherSettingCourse.setClickable(true);
        mRelativeLayoutTeacherSettingStudent.setClickable(true);
        mRelativeLayoutTeacherSettingAfterClass.setClickable(true);
        mRelativeLayoutTeacherSettingSetting.setClickable(true);
        mImageViewMineTeacherHead.setClickable(true);
    }

    /**
     * The inverse of switchToViewMode: each view hidden there is shown here and the reverse, and
     * the same five views stop taking taps.
     */
    public void switchToEditMode() {
        //隐藏txts，显示EditTextView
        mImageViewMineTeacherClosed.setVisibility(View.VISIBLE);
        mImageViewMineTeacherDone.setVisibility(View.VISIBLE);
        mEditTextMineTeacherName.setVisibility(View.VISIBLE);
        mViewMineTeacherBackground.setVisibility(View.VISIBLE);
        mTextViewMineTeacherData.setVisibility(View.VISIBLE);
        mImageViewMineTeacherAlter.setVisibility(View.GONE);
        mTextviewMineTeacherName.setVisibility(View.GONE);
        mTextviewMineTeacherCall.setVisibility(View.GONE);

        mRelativelayoutTeacherSettingCourse.setClickable(false);
        mRelativeLayoutTeacherSettingStudent.setClickable(false);
        mRelativeLayoutTeacherSettingAfterClass.setClickable(false);
        mRelativeLayoutTeacherSettingSetting.setClickable(false);
        mImageViewMineTeacherHead.setClickable(false);
    }

    /**
     * EXTRA_OUTPUT makes the camera write the full image to photoUri; the intent is stored in
     * cameraIntent before the check because the camera permission callback starts that field.
     */
    public void openCamera(Uri photoUri) {
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityWithPermission(cameraIntent, cameraPermissionRequestCode, Manifest.permission.CAMERA, cameraRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: resultCode is not checked, so a cancelled pick arrives with null data
        // and shows the error toast.
        if (requestCode == pickRequestCode) {
            if (data != null && data.getData() != null) {
                cropImage(data.getData());
            } else {
                ToastUtils.showShort(getActivity(), "选择图片出现未知错误");
            }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            // Camera result, only on RESULT_OK; the file path is rebuilt from the same name used
            // at launch.
            tempPhotoFile = new File(getActivity().getExternalCacheDir(), "temps_photo.jpg");
            // From API level N the crop gets a media-store content Uri; getImageContentUri runs
            // twice, and the second call normally finds the row the first may have inserted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getImageContentUri(getActivity(), tempPhotoFile) != null) {
                    cropImage(getImageContentUri(getActivity(), tempPhotoFile));
                } else {
                    ToastUtils.showShort(getActivity(), "拍照出现未知错误");
                }
            } else {
                if (Uri.fromFile(tempPhotoFile) != null) {
                    cropImage(Uri.fromFile(tempPhotoFile));
                } else {
                    ToastUtils.showShort(getActivity(), "拍照出现未知错误");
                }
            }
        } else if (requestCode == cropRequestCode) {
            // The crop result is used only when the bitmap extra is present.
            if (data != null && data.getParcelableExtra("data") != null) {
                // A fresh stream on each crop, so bytes from an earlier crop are not kept.
                byteStream = new ByteArrayOutputStream();
                avatarBitmap = data.getParcelableExtra("data");
                // PNG bytes for display; the uploaded file is a separate JPEG written by
                // saveBitmapToFile.
                avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                File avatarFile = saveBitmapToFile(avatarBitmap);
                uploadAvatar(avatarFile);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each code resumes the action stored before the prompt: the camera intent, the pick
        // intent, or openCamera with the stored photoUri.
        switch (requestCode) {
            case cameraPermissionRequestCode:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(cameraIntent, cameraRequestCode);
                } else {
                    ToastUtils.showLong(getActivity(), "您把相机权限禁止了，您将不能享受服务。修改权限可以去设置中修改！");
                }
                break;
            case pickPermissionRequestCode:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(pickIntent, pickRequestCode);
                } else {
                    ToastUtils.showLong(getActivity(), "您把数据访问禁止了，你将不能享受服务。修改权限可以去设置中修改!");
                }
                break;
            // A storage grant continues into openCamera, which may then prompt for the camera
            // permission.
            case storagePermissionRequestCode:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera(photoUri);
                } else {
                    ToastUtils.showLong(getActivity(), "您把数据访问禁止了，你将不能享受服务。修改权限可以去设置中修改！");
                }
            // The storage case has no break and falls into default, which does nothing.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references created in onCreateView.
        unbinder.unbind();
    }

    /**
     * Each row's label takes the tap for itself, so its id falls through to the row's case.
     */
    @OnClick({2131689999, 2131690000, 2131690001, 2131690003, 2131690004, 2131690005, 2131690012, 2131690016,
            2131690020, 2131690024, 2131690010, 2131690014, 2131690018, 2131690022})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ImageView_Mine_Teacher_Alter:
                switchToEditMode();
                break;
            case R.id.ImageView_Mine_Teacher_Done:
                // Empty or whitespace-only input keeps edit mode open and sends nothing.
                if ("".equals(mEditTextMineTeacherName.getText().toString().trim())) {
                    ToastUtils.showShort(getActivity(), "请输入新的名字。。。");
                    break;
                }
                // Stored in the field before the box is cleared, because submitName reads newName
                // when the reply arrives.
                newName = mEditTextMineTeacherName.getText().toString().trim();
                mEditTextMineTeacherName.setText("");
                submitName();
                // Returns to view mode at once, before the server replies.
                switchToViewMode();
                break;
            case R.id.ImageView_Mine_Teacher_Closed:
                switchToViewMode();
                break;
            case R.id.ImageView_Mine_Teacher_Head:
                // The builder is created here on each tap, with DialogTheme, before
                // showAvatarDialog reads it.
                avatarDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
                showAvatarDialog();
                break;
            case R.id.mine_text_centre_teacher_course:
            case R.id.Relativelayout_Teacher_Setting_Course:
                startActivity(new Intent(getActivity(), TeacherCourseActivity.class));
                break;
            case R.id.mine_text_centre_teacher_student:
            case R.id.RelativeLayout_Teacher_setting_Student:
                startActivity(new Intent(getActivity(), TeacherMyStudentActivity.class));
                break;
            case R.id.mine_text_centre_teacher_class:
            case R.id.RelativeLayout_Teacher_setting_After_Class:
                startActivity(new Intent(getActivity(), MyTalkActivity.class));
                break;
            case R.id.mine_text_centre_teacher_setting:
            case R.id.RelativeLayout_Teacher_setting_Setting:
                startActivity(new Intent(getActivity(), TeacherSettingActivity.class));
                break;
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreateView and released by unbind in onDestroyView, so they
     * hold valid views only between those calls.
     */
    @BindView(R.id.View_Mine_Teacher_Background)
    View mViewMineTeacherBackground;
    @BindView(R.id.TextView_Mine_Teacher_Data)
    TextView mTextViewMineTeacherData;
    @BindView(R.id.Textview_Mine_Teacher_Name)
    TextView mTextviewMineTeacherName;
    @BindView(R.id.Textview_Mine_Teacher_Call)
    TextView mTextviewMineTeacherCall;
    @BindView(R.id.EditText_Mine_Teacher_Name)
    EditText mEditTextMineTeacherName;
    @BindView(R.id.ImageView_Mine_Teacher_Closed)
    ImageView mImageViewMineTeacherClosed;
    @BindView(R.id.ImageView_Mine_Teacher_Done)
    ImageView mImageViewMineTeacherDone;
    @BindView(R.id.ImageView_Mine_Teacher_Alter)
    ImageView mImageViewMineTeacherAlter;
    @BindView(R.id.ImageView_Mine_Teacher_Head)
    ImageView mImageViewMineTeacherHead;
    @BindView(R.id.Textview_Mine_Teacher_College)
    TextView mTextviewMineTeacherCollege;
    @BindView(R.id.Textview_Mine_Teacher_Phone)
    TextView mTextviewMineTeacherPhone;
    @BindView(R.id.Textview_Mine_Teacher_Address)
    TextView mTextviewMineTeacherAddress;
    @BindView(R.id.Relativelayout_Teacher_Setting_Course)
    RelativeLayout mRelativelayoutTeacherSettingCourse;
    @BindView(R.id.RelativeLayout_Teacher_setting_Student)
    RelativeLayout mRelativeLayoutTeacherSettingStudent;
    @BindView(R.id.RelativeLayout_Teacher_setting_After_Class)
    RelativeLayout mRelativeLayoutTeacherSettingAfterClass;
    @BindView(R.id.RelativeLayout_Teacher_setting_Setting)
    RelativeLayout mRelativeLayoutTeacherSettingSetting;
    /**
     * The left and centre views of the four rows are bound too, but only the right-hand texts get
     * the icon font; the centre texts also take taps in onViewClicked.
     */
    @BindView(R.id.mine_text_left_teacher_course)
    ImageView mMineTextLeftTeacherCourse;
    @BindView(R.id.mine_text_right_teacher_course)
    TextView mMineTextRightTeacherCourse;
    @BindView(R.id.mine_text_centre_teacher_course)
    TextView mMineTextCentreTeacherCourse;
    @BindView(R.id.mine_text_left_teacher_student)
    ImageView mMineTextLeftTeacherStudent;
    @BindView(R.id.mine_text_right_teacher_student)
    TextView mMineTextRightTeacherStudent;
    @BindView(R.id.mine_text_centre_teacher_student)
    TextView mMineTextCentreTeacherStudent;
    @BindView(R.id.mine_text_left_teacher_class)
    ImageView mMineTextLeftTeacherClass;
    @BindView(R.id.mine_text_right_teacher_class)
    TextView mMineTextRightTeacherClass;
    @BindView(R.id.mine_text_centre_teacher_class)
    TextView mMineTextCentreTeacherClass;
    @BindView(R.id.mine_text_left_teacher_setting)
    ImageView mMineTextLeftTeacherSetting;
    @BindView(R.id.mine_text_right_teacher_setting)
    TextView mMineTextRightTeacherSetting;
    @BindView(R.id.mine_text_centre_teacher_setting)
    TextView mMineTextCentreTeacherSetting;
}
