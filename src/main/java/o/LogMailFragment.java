package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.String;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

import com.cydeno.mcr.R;

public class LogMailFragment extends BaseFragment implements NotifyListener {

    /**
     * XORed into every char by decode; after the cast to char only its low 16 bits count.
     */
    private static long stringKey = -933380784564630181L;
    private EditText bodyField;
    /**
     * Null means not registered. onCreateView registers one, and clearAndExit or onDestroy
     * unregister it and set it back to null.
     */
    private CallBroadcastReceiver receiver = null;
    private static String[] filePaths;
    private ImageButton[] attachButtons = null;
    /**
     * Toggled by two notify messages. getImage reads it to choose between a delayed camera launch
     * that first hides the keyboard and an immediate launch.
     */
    private Boolean hasAttachment = Boolean.FALSE;
    /**
     * JSON text received through notify. sendMail pretty-prints it into the body when it is not
     * empty.
     */
    private String deviceInfo = "";

    public LogMailFragment() {
        decode(new char[]{}, 15661 - Color.green(0)).intern();
    }

    /**
     * Does nothing when the fragment has no context, and shows a toast when the body is empty.
     * Otherwise it builds the text in a fixed order: the user text, a resource label with the
     * context description, a version line, a separator, the DeviceInfo output and an optional JSON
     * block. Then it zips the attachments and hands both to a dialog or a mail app.
     */
    private void sendMail() {
        String tag = decode(new char[]{}, KeyEvent.getDeadChar(0, 0) + 15661).intern();
        LogUtil.log(true, tag, "sendMail");
        if (getContext() != null) {
            StringBuilder sb = new StringBuilder();
            String userText = LogUtil.describe(bodyField);
            if (!LogUtil.isEmpty(userText)) {
                sb.append(userText);
                sb.append("");
                sb.append(getResources().getString(2131820980));
                sb.append(" ");
                sb.append(LogUtil.describe(getContext()));
                sb.append("\n");
                // Debug builds add model, app version and OS version; other builds add an empty
                // line.
                if (Prefs.isDebugBuild()) {
                    sb.append("");
                    sb.append(Prefs.getDeviceModel());
                    sb.append(" - ");
                    sb.append(Prefs.getAppVersion());
                    sb.append(" , ");
                    sb.append(Prefs.getOsVersion());
                    sb.append(" \n ");
                } else {
                    sb.append("");
                    sb.append(" \n ");
                }
                sb.append(LogUtil.separator());
                sb.append(" \n ");
                DeviceInfo info = new DeviceInfo();
                sb.append(info.getDeviceInfo(getContext()));
                if (!LogUtil.isEmpty(deviceInfo)) {
                    sb.append(" ===== EMV Device Information =====");
                    sb.append(" \n ");
                    try {
                        // Indented five spaces per level. If the text does not parse, the header
                        // stays and the body is skipped silently.
                        JSONObject emvInfoJson = new JSONObject(deviceInfo);
                        sb.append(emvInfoJson.toString(5));
                        sb.append(" \n ");
                    } catch (Exception ignored) {
                    }
                }
                // This local shadows the field. Here it only records whether the zip got at least
                // one entry.
                Boolean hasAttachment = Boolean.FALSE;
                String fileDir = LogUtil.getLogDir(decode(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 33829).intern());
                String zipPath = fileDir + File.separator + "MCRLogs.zip";
                File zipFile = new File(zipPath);
                // Removing the old archive means each send starts with an empty zip.
                if (zipFile.exists()) {
                    zipFile.delete();
                }
                FileOutputStream fos;
                ZipOutputStream zipOut = null;
                BufferedInputStream origin = null;
                try {
                    fos = new FileOutputStream(zipPath);
                    zipOut = new ZipOutputStream(new BufferedOutputStream(fos));
                    // Each filled slot becomes an entry named by slot number plus the extension
                    // from the last dot, so a path ending in photo.jpg in slot 1 is stored as
                    // 1.jpg. A path with no dot makes substring throw, which lands in the catch
                    // below.
                    for (int i = 0; i <= 2; i++) {
                        if (!LogUtil.isEmpty(filePaths[i])) {
                            Uri fileUri = Uri.parse(filePaths[i]);
                            File file = new File(fileUri.getPath());
                            InputStream in = new FileInputStream(file);
                            origin = new BufferedInputStream(in);

                            String originalFileName = filePaths[i];
                            String ext = originalFileName.substring(originalFileName.lastIndexOf("."));
                            String entryName = String.valueOf(i) + ext;

                            zipOut.putNextEntry(new ZipEntry(entryName));
                            // The whole file is read into one array sized by its length with a
                            // single read call.
                            byte[] data = new byte[(int) file.length()];
                            origin.read(data, 0, (int) file.length());
                            zipOut.write(data);
                            zipOut.closeEntry();
                            origin.close();
                            hasAttachment = true;
                        }
                    }

                    // The app's own log file is added under its own name when it exists.
                    File logFile = new File(getContext().getFilesDir().getPath(), "MCRLogs.txt");
                    if (LogUtil.fileExists(logFile)) {
                        if (logFile.exists()) {
                            InputStream in = new FileInputStream(logFile);
                            origin = new BufferedInputStream(in);
                            String entryName = logFile.getName();

                            zipOut.putNextEntry(new ZipEntry(entryName));
                            byte[] data = new byte[(int) logFile.length()];
                            origin.read(data, 0, (int) logFile.length());
                            zipOut.write(data);
                            zipOut.closeEntry();
                            origin.close();
                            hasAttachment = true;
                        }
                    }
                    // ZipUtil may add more entries; a true result counts as an attachment.
                    if (ZipUtil.getInstance().addAll(zipOut)) {
                        hasAttachment = true;
                    }
                } catch (Exception e) {
                    LogUtil.logError(true, tag, "sendMail exception " + e.getMessage());
                    // Any failure while zipping clears the flag, so the archive is left unclosed,
                    // uri stays null and the mail goes out without a file.
                    hasAttachment = false;
                } finally {
                    // The archive is only finished when something was put into it
                    try {
                        if (zipOut != null) {
                            if (hasAttachment) {
                                zipOut.close();
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logError(true, tag, "compressFiles close zip exception " + e.getMessage());
                    }
                }
                Uri uri = null;
                try {
                    if (hasAttachment) {
                        // FileProvider turns the zip path into a content URI under the app's
                        // authority. If the path is not covered, the exception is logged and uri
                        // stays null.
                        uri = androidx.core.content.FileProvider.getUriForFile(getContext(), "com.cydeno.mcr.fileProvider", zipFile);
                    }
                } catch (Exception e) {
                    LogUtil.logError(true, tag, "missing file exception" + e.getMessage());
                }
                try {
                    // Debug builds load the dialog class by name and pass it the subject, body and
                    // URI. If no fragment manager is found, the method returns early and skips
                    // clearAndExit, so the screen stays open.
                    if (Prefs.isDebugBuild()) {
                        ScreenFragmentManager fp = LogUtil.fingerprintOf(getContext());
                        if (fp != null) {
                            setIndeterminateTintMode infoDialog = (setIndeterminateTintMode) Class.forName("o.setIndeterminateTintMode").newInstance();
                            infoDialog.showDialog("", "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05de\u05de\u05e2\u05e8\u05db\u05ea MCR", sb.toString(), uri);
                            infoDialog.show(fp, "DialogFragment");
                        } else {
                            return;
                        }
                    } else {
                        // The chooser gets an ACTION_SEND intent with an empty recipient, a fixed
                        // subject, the body and the zip stream when there is one.
                        // FLAG_ACTIVITY_NEW_TASK is set because the chooser is started from the
                        // context.
                        String[] TO = {""};
                        Intent emailIntent = new Intent();
                        emailIntent.setAction(Intent.ACTION_SEND);
                        if (uri != null) {
                            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        emailIntent.setData(Uri.parse("mailto:" + ""));
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "\u05d4\u05d5\u05d3\u05e2\u05d4 \u05de\u05de\u05e2\u05e8\u05db\u05ea MCR");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        emailIntent.setType("plain/text");
                        getContext().startActivity(Intent.createChooser(emailIntent, getResources().getText(2131822226)));
                    }
                } catch (Exception e) {
                    LogUtil.logError(true, tag, "send mail exception " + e.getMessage());
                }
                // Reached after both branches and after any caught exception, so a send attempt
                // always clears the form and closes the screen.
                clearAndExit();
            } else {
                LogUtil.showToast(getContext(), 2131821130, Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The listeners pass this captured reference to getImage.
        final LogMailFragment frag = this;
        LogUtil.log(true, decode(new char[]{}, 15660 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), "onCreateView");
        // Without an inflater no view is built and nothing is registered.
        if (inflater == null) {
            LogUtil.log(true, decode(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 15661).intern(), "onCreateView null");
            return null;
        }

        // clearAndExit nulls the static array, so it is rebuilt here. Paths already set by another
        // instance are kept.
        if (filePaths == null)
            filePaths = new String[3];

        if (attachButtons == null)
            attachButtons = new ImageButton[0x05 - 0x02];
        View rootView = inflater.inflate(2131492920, container, false);
        bodyField = (EditText) rootView.findViewById(R.id.body_input);
        attachButtons[0] = (ImageButton) rootView.findViewById(R.id.btn_attach_0);
        attachButtons[1] = (ImageButton) rootView.findViewById(R.id.btn_attach_1);
        attachButtons[2] = (ImageButton) rootView.findViewById(R.id.btn_attach_2);
        // Each button passes its own slot, 0 to 2, which later comes back as the content of
        // notify.
        attachButtons[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImage(frag, v, 0);
            }
        });
        attachButtons[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImage(frag, v, 1);
            }
        });
        attachButtons[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImage(frag, v, 2);
            }
        });
        rootView.findViewById(R.id.btn_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMail();
            }
        });
        rootView.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAndExit();
            }
        });
        rootView.findViewById(R.id.btn_contact_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openContactQuestions();
            }
        });
        // Registered once per instance until clearAndExit or onDestroy clears it. The filter's
        // action comes from decode and uses the default category.
        if (receiver == null) {
            IntentFilter filter = new IntentFilter(decode(new char[]{}, 55711 - TextUtils.indexOf("", "", 0, 0)).intern());
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            receiver = new CallBroadcastReceiver(this);
            app.BroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }
        if (Prefs.getSession() != null) {
            Prefs.getSession().registerReceiver(getContext());
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        long position = ExpandableListView.getPackedPositionForChild(0, 0);
        LogUtil.log(true, decode(new char[]{}, 15660 - (position < 0L ? -1 : position == 0L ? 0 : 1)).intern(), "onStart");
        // Sizes the window from dimension resources and places it top-centre with a vertical
        // offset. adjustHeight then gets the same height and offset.
        if (getActivity().getWindow() != null) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.width = getResources().getDimensionPixelSize(2131165322);
            params.height = getResources().getDimensionPixelSize(2131165320);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params.y = getResources().getDimensionPixelSize(2131165321);
            getActivity().getWindow().setAttributes(LogUtil.adjustLayout(params));
            adjustHeight(params.height, params.y);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(true, decode(new char[]{}, 15661 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), "onResume");
        // An empty slot shows the default image, and a filled one shows the stored picture.
        for (int i = 0; i < 3; i++) {
            if (LogUtil.isEmpty(filePaths[i])) {
                attachButtons[i].setImageResource(2131230896);
            } else {
                attachButtons[i].setImageURI(Uri.parse(filePaths[i]));
            }
        }
    }

    /**
     * The receiver is unregistered only when a context is available, but the reference is nulled
     * either way, so the next onCreateView registers a fresh one.
     */
    private void clearAndExit() {
        LogUtil.log(true, decode(new char[]{}, 15660 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), "clearAndExit");
        if (receiver != null) {
            if (getContext() != null) {
                app.BroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            }
        }
        receiver = null;
        bodyField.setText("");
        attachButtons[0].setImageResource(2131230896);
        attachButtons[1].setImageResource(2131230896);
        attachButtons[2].setImageResource(2131230896);
        // Nulling the shared array clears the pictures for every instance, not just this one.
        filePaths = null;
        closeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long uptime = SystemClock.uptimeMillis();
        LogUtil.log(true, decode(new char[]{}, 15662 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), "onDestroy");
        // Same guarded unregistering as in clearAndExit, for a fragment that is destroyed without
        // sending or clearing.
        if (receiver != null) {
            if ((getContext() != null)) {
                app.BroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            }
        }
        receiver = null;
    }

    @Override
    public final void notify(int ui_attr, String ui_text, String deviceInfo, String content) {
        float distance = PointF.length(0.0F, 0.0F);
        LogUtil.log(true, decode(new char[]{}, 15661 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)).intern(),
                "notifyCall " + ui_text);
        if (ui_attr == -1) {
            if ((ui_text != null)) {
                try {
                    if (ui_text.equals(decode(new char[]{}, 12472 - MotionEvent.axisFromString("")).intern())) {
                        if (!LogUtil.isEmpty(deviceInfo)) {
                            File mediaAppDir = LogUtil.getLogDir();
                            String path = "file://" + mediaAppDir.getPath() + "/" + deviceInfo;
                            Uri uri = Uri.parse(path);
                            LogUtil.log(true, decode(new char[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15661).intern(),
                                    "notifyCall with " + uri);
                            // Non-numeric content throws and is logged below. Slots outside 0 to 2
                            // are ignored.
                            int index = Integer.parseInt(content);
                            if (index >= 0)
                                if (index < 3) {
                                    filePaths[index] = path;
                                    // Glide shows one placeholder while loading and another if the
                                    // load fails.
                                    Glide.with(this.getContext()).load(path)
                                            .placeholder(2131230936).error(2131230937).into(attachButtons[index]);
                                }
                        }
                    } else if (ui_text.equals(decode(new char[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 28751).intern())) {
                        hasAttachment = Boolean.TRUE;
                    } else if (ui_text.equals(decode(new char[]{}, AndroidCharacter.getMirror('0') + 29803).intern())) {
                        hasAttachment = Boolean.FALSE;
                    } else if (ui_text.equals("WISECREDIT_Respond_Data")) {
                        this.deviceInfo = deviceInfo;
                    }
                    super.notify(ui_attr, ui_text, deviceInfo, content);
                } catch (Exception e) {
                    LogUtil.logError(true, decode(new char[]{}, 15661 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                            "Message exception: " + e.getMessage());
                }
            }
        }

    }

    private void getImage(LogMailFragment frag, View v, int fileNum) {
        LogUtil.log(true, decode(new char[]{}, 15661 - KeyEvent.keyCodeFromString("")).intern(), "getImage");
        Intent cameraTakePicture = new Intent(frag.getContext(), CameraActivity.class);
        // The first extra carries the fixed value 104, and the second carries the slot that the
        // result should fill.
        cameraTakePicture.putExtra(decode(new char[]{}, 51869 - TextUtils.indexOf("", "")).intern(), 104);
        cameraTakePicture.putExtra(decode(new char[]{}, (android.os.Process.myTid() >> 22) + 18119).intern(), fileNum);
        // When the flag is set, the keyboard is hidden and CameraLaunchTask runs on the main
        // looper one second later. Otherwise the camera starts at once.
        if (frag.hasAttachment) {
            LogUtil.flash(frag.getContext(), v);
            prepareCamera();
            Handler ui = new Handler(Looper.getMainLooper());
            ui.postDelayed(new CameraLaunchTask(frag, cameraTakePicture), 1000L);
        } else {
            frag.startActivity(cameraTakePicture);
        }
    }

    private void openContactQuestions() {
        LogUtil.log(true, decode(new char[]{}, 15661 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), "openContactQuestions");
        try {

            // The address comes from a string resource. Failures such as no app to open it are
            // ignored.
            Uri uri = Uri.parse(getString(2131821376));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
        }
    }

    // Takes the fragment off its screen
    private void closeDialog() {
        // isAdded keeps a detached fragment from reaching for a fragment manager.
        // commitAllowingStateLoss lets the removal go through after the state has been saved.
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    // Hides the keyboard over the body field before the camera's screen opens
    private void prepareCamera() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Does nothing if there is no input service or the view has not been created.
        if (imm != null && bodyField != null) {
            imm.hideSoftInputFromWindow(bodyField.getWindowToken(), 0);
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(char[] data, int key) {
        String result;
        // StringCipherState's key and index are static and shared, so the lock keeps concurrent
        // decodes apart.
        synchronized (StringCipherState.lock) {
            StringCipherState.key = key;
            char[] out = new char[data.length];
            StringCipherState.index = 0;
            while (StringCipherState.index < data.length) {
                // Each char is XORed with its index times the key and with stringKey, in long
                // arithmetic, keeping the low 16 bits. For example, index 2 with key 15661 mixes
                // in 31322.
                out[StringCipherState.index] = (char) (int) (data[StringCipherState.index]
                        ^ StringCipherState.index * StringCipherState.key ^ stringKey);
                StringCipherState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
