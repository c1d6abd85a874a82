/*
 * Builds an HTML rendering of a titled table and an optional image, then either writes it to a PDF
 * file or sends it to a printer, all inside a dialog fragment. Callers pass the data to setContent
 * before the dialog is shown. onCreate then splits the rows into per-page HTML strings in
 * pageHtml. onStart loads the first page into a WebView, and each finished load posts printTask.
 * Depending on layoutMode, printTask renders one page at a time into a PdfDocument, or joins all
 * pages, reloads them and hands the WebView to the print system or a Bluetooth printer. Every
 * completed path ends in exitDocCreator, which reports a Uri to listener and dismisses the dialog.
 */
package o;

import app.App;
import app.LcgCipher;
import app.ShiftCipher;
import app.TeaCipher;
import app.XorCipher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog that owns the whole render cycle; pageHtml, pageIndex, printReady and webView are shared
 * between the lifecycle callbacks and printTask, so they must stay consistent across the
 * asynchronous WebView loads.
 */
public class setIndeterminateDrawable extends BaseDialogFragment {


    /**
     * Callback for the end of the render cycle; it receives the Uri built by getPdfUri whichever
     * output path was taken.
     */
    public interface Listener {
        void onDone(Uri file);
    }
    /**
     * Called at most once per completed path, from exitDocCreator, just before the dialog is
     * dismissed.
     */
    public Listener listener = null;
    /**
     * False after a single page was loaded through loadDocData, true after prepareToPrint loaded
     * the joined document; printTask reads it to choose between joining the pages and printing.
     */
    private Boolean printReady = false;
    /**
     * Multiplied by each char's position inside decrypt, so it affects every char after the first
     * four of the prepared array.
     */
    private static long cipherKey = -7377448693699978871L;
    private WebView webView;
    private LinearLayout logoLayout;
    /**
     * pageWidth and contentHeight come from dimension resources in onCreate; they size the dialog
     * window, the bitmap in createPrintedDocument and the logo check in onCreateView.
     */
    private int pageWidth;
    private int contentHeight;
    /**
     * Approximate characters per line in one column, 79 split across the columns; addHtmlTableRows
     * divides the longest cell text of a row by it to estimate how many lines the row uses.
     */
    private int columnDivisor;
    private Handler handler;
    private Bitmap bitmap= null;
    /**
     * Index of the page currently in the WebView during PDF output; createPdfDocument advances it
     * after each drawn page.
     */
    private int pageIndex;
    /**
     * One StringBuilder per output page, each starting with the asset template; position in the
     * list is the page number minus one.
     */
    private ArrayList<StringBuilder> pageHtml;
    private String fileName;
    private File outputDir;
    private PdfDocument pdfDocument;
    private String title;
    private String[] headerRow;
    private ArrayList<String[]> tableRows;
    private ArrayList<String[]> extraRows;
    private int columnCount;
    private Uri footerImageUri;
    /**
     * 1 selects fixed table layout, at most 36 lines per page, a title and numbered footer on
     * every page and PDF output; 4 allows Bluetooth printing in printPage; any other value prints
     * through PrintManager.
     */
    private int layoutMode;
    /**
     * Passed unchanged to the Bluetooth printer in printViaBluetooth.
     */
    private PrintDocument callback;
    /**
     * Points at the same list as tableRows once createHTMLDocument runs; addHtmlTableRows casts
     * its elements back to String[].
     */
    private ArrayList   rowSource;

    public setIndeterminateDrawable() {
        super();
        // The decoded string is interned but not stored.
        decrypt(new char[] {}, Drawable.resolveOpacity(0, 0) + 1).intern();
    }

    /**
     * Must be called before the dialog is shown, because onCreate builds the pages from these
     * fields. Null row lists become empty lists.
     */
    public final void setContent(String title,
                             String[] headerRow, ArrayList<String[]> tableRows, ArrayList<String[]> extraRows, int columnCount,
                             Uri footerImageUri, int mode, PrintDocument printData) {
        this.title = title;
        this.headerRow = headerRow;
        // Both row lists are copied, so createHTMLDocument can append the separator and extra rows
        // to tableRows without touching the caller's list.
        this.tableRows = new ArrayList<>();
        if(tableRows != null) {
            this.tableRows.addAll(tableRows);
        }
        this.extraRows = new ArrayList<>();
        if(extraRows != null) {
            this.extraRows.addAll(extraRows);
        }
        this.columnCount = columnCount;
        this.footerImageUri = footerImageUri;
        this.layoutMode = mode;
        this.callback = printData;
    }

    /** Shows the dialog (the name its callers use). */
    public void read(FragmentHost host, String tag) {
        show(host, tag);
    }

    /**
     * Reads the HTML template from the app assets line by line. readLine strips line breaks, so
     * the lines are joined without them. On an IOException the text read so far is returned,
     * possibly empty, which createHTMLDocument treats as a reason to stop.
     */
    private String loadFormatHtml() {
        Utils.logDebug(true, decrypt(new char[] {}, View.getDefaultSize(0, 0) + 1).intern(), "initHtmlFromAsset");
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("www/document_format.htm")));
            String line;
            while (true) {
                line = reader.readLine();
                if(line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (final IOException e) {
            Utils.logError(true, decrypt(new char[] {}, Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern(), "Exception: " + e.getMessage());
        }
        return sb.toString();
    }

    /**
     * Opens a table on the given page and appends one header cell per column; header must have at
     * least columnCount entries, otherwise the index error is caught and logged and the table
     * stays without header cells.
     */
    private void addHtmlTableHeader(int docIndex, String[] header) {
        Utils.logDebug(true, decrypt(new char[] {}, (android.os.Process.myPid() >> 22) + 1).intern(), "addHTMLTableHeader");
        try {
            // With no columns no table is opened at all, matching addHtmlTableRows, which also
            // returns early.
            if (columnCount == 0) {
                return;
            }
            // layoutMode 1 fixes the column widths so the per-line estimate in addHtmlTableRows
            // stays meaningful; other modes let the browser size the columns.
            String layoutStyle = layoutMode == 1 ? "fixed" : "auto";
            pageHtml.get(docIndex).append("<p><table dir=\"auto\" BORDER=1 cellpadding=1 cellspacing=1 ")
                    .append("style=\"table-layout:").append(layoutStyle).append("; width: 100%\">");

            pageHtml.get(docIndex).append("");

            for(int an = 0; an < columnCount; an++) {

                pageHtml.get(docIndex).append("").append(header[an]).append("");

            }
            pageHtml.get(docIndex).append("");
        } catch (Exception e) {
             Utils.logError(true, decrypt(new char[] {}, 1 - View.MeasureSpec.getSize(0)).intern(), "addHTMLTableHeader exception " + e.getMessage());
        }
    }

    /**
     * Appends rows from rowSource starting at startIndex to the given page and returns how many
     * rows it consumed, so the caller can advance its position. It stops at the end of the data,
     * after maxRows rows, or when the estimated line count reaches maxRows.
     */
    private int addHtmlTableRows(int docIndex, int startIndex) {
        Utils.logDebug(true, decrypt(new char[] {}, -TextUtils.lastIndexOf("", '0')).intern(),"addHTMLTableRows @" + docIndex + " pos " + startIndex);

        // Returning 0 here also skips the closing table tags.
        if(columnCount == 0) {
            return 0;
        }
        int maxRows;

        int added = 0;
        // 36 lines fits one page in fixed layout; in the other modes 50000 in practice puts every
        // row on the first page.
        if(layoutMode == 1) {
            maxRows = 36;
        } else {
            maxRows = 50000;
        }
        // Lines used on the page; long cell texts take several lines
        int pageSpaces = 0;
        try {
            for(int an = 0; an < maxRows; an++) {
                int rowIdx = an + startIndex;

                if(rowIdx >= rowSource.size()) {
                    break;
                }
                String[] row = (String[]) rowSource.get(rowIdx);

                int maxTextLine = 0;
                // Rows shorter than columnCount are still counted as consumed and as one line, but
                // produce no cells; the blank separator row from createHTMLDocument is such a row
                // when there are more than three columns.
                if(row.length < columnCount) {
                    pageHtml.get(docIndex).append("");
                } else {
                    String rowString = "";
                    for(int item = 0; item < columnCount; item++) {
                        String contentStr;
                        if(Utils.isEmpty(row[item])) {
                            contentStr = "";
                        } else {
                            if(row[item].equals("null")) {
                                contentStr = "";
                            } else {
                                // Only the longest trimmed cell of the row matters for the line
                                // estimate; empty cells and the literal text null are written as
                                // empty cells and are not measured.
                                if(row[item].trim().length() > maxTextLine) {
                                    maxTextLine = row[item].trim().length();
                                }
                                contentStr = "" + row[item].trim() + "";
                            }
                        }
                        rowString += contentStr;
                    }
                    rowString += "";
                    pageHtml.get(docIndex).append(rowString);
                }
                // Example with 3 columns, divisor 79 / 3 = 26: a row whose longest cell has 60
                // chars adds ceil(60 / 26) = 3 lines, a row of empty cells adds 1.
                if(maxTextLine <= 0) {
                    pageSpaces++;
                } else {
                    pageSpaces += (int)Math.ceil((double)maxTextLine / columnDivisor);
                }

                added++;
                // A row that crosses the limit stays on this page; with 34 lines used, a 3-line
                // row brings the total to 37 and then ends the page.
                if(pageSpaces >= maxRows) {
                    break;
                }
            }
        } catch (Exception e) {
             Utils.logError(true, decrypt(new char[] {}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern(),"addHTMLTableRows exception " + e.getMessage());
        }
        // Also reached after a caught exception, so the table is always closed when it was
        // started.
        pageHtml.get(docIndex).append("</table></p>");

        return added;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.logDebug(true, decrypt(new char[] {}, -(byte) KeyEvent.getModifierMetaStateMask()).intern(), "onCreate");


        // These two sizes must be known before onCreateView and onStart use them.
        pageWidth = getResources().getDimensionPixelSize(2131165191);
        contentHeight = getResources().getDimensionPixelSize(2131165190);

        if(pageHtml != null) {
            pageHtml.clear();
        }

        // Example: 4 columns give 79 / 4 = 19 chars per column line; with no columns the whole 79
        // is used so the division is never by zero.
        if(columnCount <= 0) {
            columnDivisor = 79;
        } else {
            columnDivisor = 79 / columnCount;
        }

        // Pages are built once per fragment creation; everything after this works only from
        // pageHtml.
        createHTMLDocument();

    }

    // Splits the rows into HTML pages built on the asset template
    private void createHTMLDocument() {
        // Results go to pageHtml and fileName; tableRows is extended in place with the separator
        // and extra rows before it is paginated.
        Utils.logDebug(true, decrypt(new char[] {}, Color.blue(0) + 1).intern(), "createHTMLDocument");
        pageHtml = new ArrayList<>();
        rowSource = tableRows;
        // The file name is a string resource plus the current local time to the second, so each
        // run normally gets a new file and checkOutputFile finds none.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault())
                .format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        fileName = getString(2131822270) + "_" + timeStamp + ".pdf";
        // true while one more page is needed: an empty document, or an image that did not fit on the last page
        boolean pendingPage;
        int rowCount;
        if (tableRows != null) {
            // A three-cell blank row separates the main rows from the extra rows only when both
            // lists have content.
            if (extraRows != null && extraRows.size() > 0) {
                if (tableRows.size() > 0) {
                    tableRows.add(new String[] {"", "", ""});
                }
                tableRows.addAll(extraRows);
            }
            rowCount = tableRows.size();
            pendingPage = rowCount == 0;
        } else {
            pendingPage = true;
            rowCount = 0;
        }
        // With no columns no rows are placed, so pages come only from pendingPage; if there are
        // rows but no columns, the loop never runs and pageHtml stays empty.
        int position = columnCount <= 0 ? rowCount : 0;
        String formatHtml = loadFormatHtml();
        int page = 0;
        // Each pass builds one page; the loop goes on while rows remain or a pending page is still
        // owed, for example one page with only the title for an empty table.
        while (position < rowCount || pendingPage) {
            // Each page starts from its own copy of the template text.
            pageHtml.add(page, new StringBuilder(formatHtml));
            // The title goes on every page in fixed layout but only on the first page otherwise.
            if (layoutMode == 1 || page == 0) {
                // An empty template ends the build early, leaving at most the empty page just
                // added.
                if (pageHtml.get(page).length() == 0) {
                    return;
                }
                if (!Utils.isEmpty(title)) {
                    pageHtml.get(page).append("<div class=\"header\">");
                    pageHtml.get(page).append("").append(title).append("");
                    pageHtml.get(page).append("</div>");
                }
            }
            int added = 0;
            if (position < rowCount) {
                // Without a separate header, the first table row is used as the header and is
                // skipped as data by advancing position.
                if (headerRow == null) {
                    addHtmlTableHeader(page, tableRows.get(0));
                    position++;
                } else {
                    addHtmlTableHeader(page, headerRow);
                }
                added = addHtmlTableRows(page, position);
                position += added;
            }
            // The image is placed only after the last row, and only on a page that received fewer
            // than 18 rows; otherwise pendingPage forces one more page, which gets no rows, so
            // added stays 0 and the image fits there.
            if (footerImageUri != null && position >= rowCount) {
                if (added < 18) {
                    Utils.logDebug(true, decrypt(new char[] {}, -android.os.Process.getGidForName("")).intern(), "addHTMLFile");
                    pageHtml.get(page).append("");
                    pageHtml.get(page).append("<img src=\"").append(footerImageUri.toString()).append("\"/>");
                    pageHtml.get(page).append("");
                    pendingPage = false;
                } else {
                    pendingPage = true;
                }
            }
            // In fixed layout each page is closed here with a footer carrying its page number,
            // page + 1.
            if (layoutMode == 1) {
                pageHtml.get(page).append("<div class=\"footer\">");
                pageHtml.get(page).append("").append(getString(2131820785)).append("  ")
                        .append(String.valueOf(page + 1)).append("");
                pageHtml.get(page).append(getString(2131821392)).append("  ").append(getString(2131821391))
                        .append("   +++   ").append(getString(2131821395)).append("  ").append(getString(2131821394)).append("");
                pageHtml.get(page).append("</div>");
                pageHtml.get(page).append("</body> </html>");
            }
            page++;
            Utils.logDebug(true, decrypt(new char[] {}, Color.green(0) + 1).intern(), "htmlString size is " + pageHtml.size());
        }
        // In the other modes only the last page gets the footer and the closing tags; the earlier
        // pages are left open.
        if (layoutMode != 1) {
            int lastPage = pageHtml.size();
            if (lastPage > 0) {
                lastPage--;
                pageHtml.get(lastPage).append("<div class=\"footer\">");
                pageHtml.get(lastPage).append("").append(getString(2131821392)).append("  ")
                        .append(getString(2131821391)).append("   +++   ").append(getString(2131821395)).append("  ")
                        .append(getString(2131821394)).append("");
                pageHtml.get(lastPage).append("</div>");
                pageHtml.get(lastPage).append("</body> </html>");
            }
        }
    }

    /**
     * Creates the WebView that renders each page, configures it and wires its page-finished event
     * to printTask. Returns null, so no view is shown, when there are no pages to render.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Utils.logDebug(true, decrypt(new char[] {}, ExpandableListView.getPackedPositionGroup(0L) + 1).intern(), "onCreateView null");
            return null;
        }

        Utils.logDebug(true, decrypt(new char[] {}, Long.compare(SystemClock.elapsedRealtime(), 0L)).intern(), "onCreateView");

        // Makes the WebView draw the whole document rather than only the visible part, so
        // webView.draw in the render steps captures everything loaded.
        WebView.enableSlowWholeDocumentDraw();
        Utils.setActivityBusy(getActivity(), true);
        View view = inflater.inflate(2131493060, container, false);
        FrameLayout wvHolder = (FrameLayout)view.findViewById(2131296813);
        // From API 23 the WebView gets the activity as context, on older versions the application
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             webView = new WebView(getActivity());
        } else {
            webView = new WebView(App.getAppContext());
        }

        webView.setLayoutParams(wvHolder.getLayoutParams());
        wvHolder.addView(webView);
        // Bound to the main looper so printTask runs on the UI thread, where the WebView must be
        // used.
        handler = new Handler(Looper.getMainLooper());

        // Every completed load, of a single page or of the joined document, schedules printTask
        // once; that event is what drives the render cycle forward.
        WebViewClient wvc = new WebViewClient() {
            private static int maskInt;
            private static char maskChar;
            private static long streamKey = 2166574133889220959L;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utils.logDebug(true, decryptStream(new char[] {}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 275791294, (char)(android.os.Process.myPid() >> 22), new char[] {}, new char[] {}).intern(), "onPageFinished");
                // Waits 500 ms after the load before drawing, which is why webView.draw in
                // printTask runs later than the load itself.
                handler.postDelayed(printTask, 500);
            }

            // Decodes an obfuscated string constant
            private static String decryptStream(char[] carry, int offset, char mask, char[] data, char[] seed) {
                // The cipher's index and value are shared static fields, so the lock keeps
                // concurrent calls from mixing their state.
                synchronized (LcgCipher.lock) {
                    // the seeds are not in the source: a missing character reads as 0
                    char[] state = java.util.Arrays.copyOf(seed, Math.max(seed.length, 4));
                    char[] carries = java.util.Arrays.copyOf(carry, Math.max(carry.length, 4));
                    // The mask is folded into the first state char and the offset into the third
                    // carry before any output char is produced.
                    state[0] = (char) (mask ^ state[0]);
                    carries[2] += (char) offset;
                    int length = data.length;
                    char[] result = new char[length];
                    LcgCipher.index = 0;
                    // Output length equals data.length; an empty data array yields an empty
                    // string.
                    while (LcgCipher.index < length) {
                        int next = (LcgCipher.index + 2) % 4;
                        int slot = (LcgCipher.index + 3) % 4;
                        // A multiply-with-carry step: the new value is (state * 32718 + carry) mod
                        // 65535, and the quotient of the same kind of product becomes the next
                        // carry, so each char depends on all earlier steps.
                        LcgCipher.value = (char) ((state[LcgCipher.index % 4] * 32718 + carries[next]) % 65535);
                        carries[slot] = (char) ((state[slot] * 32718 + carries[next]) / 65535);
                        state[slot] = LcgCipher.value;
                        // The cast to char keeps only the low 16 bits of the XOR with the long
                        // streamKey.
                        result[LcgCipher.index] = (char) (state[slot] ^ data[LcgCipher.index] ^ streamKey ^ maskInt ^ maskChar);
                        LcgCipher.index++;
                    }
                    return new String(result);
                }
            }
        };

        // The title and logo are static parts of the dialog layout shown above the WebView holder.
        TextView statusTitle = (TextView)view.findViewById(2131297671);
        statusTitle.setText(getResources().getString(2131821146));
        logoLayout = (LinearLayout)view.findViewById(2131297670);
        // When the screen is narrower than the page, the logo is pinned left and centred by margin
        // instead of the centring rule.
        if (Utils.getScreenWidth() < pageWidth) {
            if (logoLayout != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoLayout.getLayoutParams();
                params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                // Example: a 720-pixel screen and a 400-pixel logo give a left margin of (720 -
                // 400) / 2 = 160, with 100 pixels from the top.
                int margin = (Utils.getScreenWidth() - params.width) / 2;
                params.setMargins(margin, 100, 0, 0);
                logoLayout.setLayoutParams(params);
            }
        }

        webView.setWebViewClient(wvc);
        webView.setInitialScale(100);
        // JavaScript stays off and the cache is bypassed; file access stays on, which file-based
        // image URIs in the page markup need.
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(false);
        // Rendering always restarts at the first page when a view is created.
        pageIndex = 0;
        outputDir = Utils.getDirectory(decrypt(new char[] {}, 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
        // A null view means the fragment shows nothing and onStart has no page to load.
        if(pageHtml == null) {
            return null;
        }
        if(pageIndex >= pageHtml.size()) {
            return null;
        }
        return view;
    }

    /**
     * Starts the render cycle by loading the current page, but only when the target PDF does not
     * exist yet, so an existing file with the same name is never overwritten.
     */
    private void checkOutputFile() {
        File outputFile = new File(outputDir + File.separator + fileName);
        if(!outputFile.exists()) {
            loadDocData(pageHtml.get(pageIndex).toString());
        }
    }

    /**
     * Clears the busy state set in onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.setActivityBusy(getActivity(), false);
    }

    /**
     * Sizes the dialog window to the page and starts rendering, after a confirmation first when
     * fixed layout produced more than three pages. Any exception here is swallowed silently.
     */
    @Override
    public void onStart() {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Utils.logDebug(true, decrypt(new char[] {}, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1).intern(), "onStart");
        super.onStart();
        Window window = null;
        WindowManager.LayoutParams wlp = null;
        try {
            window = getDialog().getWindow();
            if(window == null) {
                return;
            }
            wlp = window.getAttributes();
            if (wlp == null) {
                return;
            }

            // The window size matches the page size so the WebView lays out pages at the same
            // width used for the line estimate.
            wlp.width = pageWidth;
            wlp.height = contentHeight;
            window.setAttributes(wlp);

            // createPdfDocument draws at most the first three pages, so longer fixed-layout
            // documents need the user's answer first.
            if (pageHtml.size() > 3 && layoutMode == 1) {
                final Window finalWindow = window;
                QuestionDialog callback = new QuestionDialog(new QuestionDialog.Listener() {
                    @Override
                    public void onResult(int result) {
                        // The logo returns whichever answer is chosen; 0 continues the render, any
                        // other answer closes the dialog without output or a listener call.
                        logoLayout.setVisibility(View.VISIBLE);
                        if (result == 0) {
                            WindowManager.LayoutParams wlp = finalWindow.getAttributes();
                            if (wlp != null) {
                                wlp.alpha = 1.0f;
                                finalWindow.setAttributes(wlp);
                            }
                            checkOutputFile();
                        } else {
                            dismiss();
                        }
                    }
                });
                // The dialog is dimmed to 0.2 opacity and the logo hidden while the question is
                // open; the dimming is undone only on the continue answer.
                wlp.alpha = 0.2f;
                window.setAttributes(wlp);
                callback.show(getActivity(),
                        getResources().getString(2131821509),
                        getResources().getString(2131821507),
                        getResources().getString(2131821224),
                        getResources().getString(2131821508),
                        null, 1, 0, -1, false);
                logoLayout.setVisibility(View.INVISIBLE);
            } else {
                // Short documents, or any mode other than 1, start rendering right away.
                checkOutputFile();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resetting printReady before the load makes the next printTask treat this load as a single
     * page.
     */
    private void loadDocData(String htmlString) {
        Utils.logDebug(true, decrypt(new char[] {}, View.combineMeasuredStates(0, 0) + 1).intern(), "loadDocData");
        printReady = false;
        webView.loadDataWithBaseURL(null,htmlString,"text/html", "UTF-8", null);
    }

    /**
     * Joins all pages into one HTML document with a page-break paragraph between them, none after
     * the last: three pages give two breaks. printReady is set before the load starts, so the
     * printTask after this load goes on to printPage.
     */
    private void prepareToPrint() {
        Utils.logDebug(true, decrypt(new char[] {},1 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), "prepareToPrint");
        int index = 0;
        StringBuilder html = new StringBuilder();
        while(true) {
            boolean at = index < pageHtml.size();
            if(!(at)) {
                break;
            }
            html.append(pageHtml.get(index));
            index++;
            at = index < pageHtml.size();
            if(at) {
                html.append("<p class=\"printpagebreak\"/>");
            }
        }
        printReady = true;
        webView.loadDataWithBaseURL(null,html.toString(),"text/html", "UTF-8", null);
    }

    /**
     * Asks whether to print by Bluetooth or by a local wireless printer; answer 0 tries Bluetooth
     * and falls back to PrintManager only when no Bluetooth printer is available, any other answer
     * uses PrintManager directly.
     */
    private void connectToPrinter() {
        Utils.logDebug(true, decrypt(new char[] {}, -TextUtils.indexOf("", '0', 0)).intern(), "connectToPrinterResult");
        final setIndeterminateDrawable self = this;
        QuestionDialog askCallback = new QuestionDialog(new QuestionDialog.Listener() {
            private static int charOffset = 15;

            @Override
            public void onResult(int result) {
                if(result == 0) {
                    Utils.logInfo(true, decryptShifted(true, 13 - ExpandableListView.getPackedPositionGroup(0L), 33 - View.combineMeasuredStates(0, 0), new char[] {}, Gravity.getAbsoluteGravity(0, 0) + 111).intern(), "print by bluetooth");
                    if (!self.printViaBluetooth()) {
                        self.printWithPrintManager();
                    }
                } else {
                    Utils.logInfo(true, decryptShifted(true, 13 + (View.MeasureSpec.getSize(0)), (android.os.Process.myPid() >> 22) + 33, new char[] {}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 111).intern(), "print by local wireless printer");
                    self.printWithPrintManager();
                }
            }

            // Decodes an obfuscated string constant
            private static String decryptShifted(boolean reverse, int shift, int length, char[] data, int offset) {
                // Builds length chars from data plus offset minus charOffset, with missing data
                // positions read as 0, then rotates left by shift and optionally reverses.
                synchronized (ShiftCipher.lock) {
                    char[] result = new char[length];
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        ShiftCipher.current = ShiftCipher.index < data.length ? data[ShiftCipher.index] : 0; // the data is not in the source: a missing char reads as 0
                        result[ShiftCipher.index] = (char) (ShiftCipher.current + offset);
                        result[ShiftCipher.index] -= charOffset;
                        ShiftCipher.index++;
                    }
                    // Rotation left by shift: for length 5 and shift 2, abcde becomes cdeab. shift
                    // must not exceed length, or the copies go out of range.
                    if (shift > 0) {
                        ShiftCipher.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        System.arraycopy(copy, 0, result, length - ShiftCipher.shift, ShiftCipher.shift);
                        System.arraycopy(copy, ShiftCipher.shift, result, 0, length - ShiftCipher.shift);
                    }
                    // Reversal happens after rotation, so cdeab becomes baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftCipher.index = 0;
                        while (ShiftCipher.index < length) {
                            reversed[ShiftCipher.index] = result[length - ShiftCipher.index - 1];
                            ShiftCipher.index++;
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
            }
        });
        askCallback.show(getActivity(),
                getResources().getString(2131821012),
                getResources().getString(2131821013),
                getResources().getString(2131822544),
                getResources().getString(2131821014),
                null, 1, 0, -1, false);
    }

    /**
     * Returns false only when no printer is registered; after a print it exits the dialog and
     * returns true. After an exception it also returns true, so the caller does not fall back to
     * PrintManager, and the dialog stays open.
     */
    private boolean printViaBluetooth() {
        try {
            if (App.getPrinter() != null) {
                App.getPrinter().print(callback, 0);
                exitDocCreator();
                return true;
            }
        } catch (Exception e) {
            Utils.logError(true, decrypt(new char[] {}, TextUtils.getOffsetAfter("", 0)+1).intern(), "blueToothPrinting exception: " + e.getMessage());
            return true;
        }
        return  false;
    }

    /**
     * Hands the currently loaded WebView content to the system print service as an A4 colour job
     * at 600 dpi with no minimum margins, named after fileName.
     */
    private void printWithPrintManager() {
        try {

            PrintAttributes attributes =  new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            PrintManager pm = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
            // The adapter prints what the WebView holds now, which in this path is the joined
            // document from prepareToPrint.
            PrintDocumentAdapter pda = webView.createPrintDocumentAdapter(fileName);
            pm.print(fileName, pda, attributes);
        } catch (Exception e) {
            Utils.logError(true, decrypt(new char[] {}, ExpandableListView.getPackedPositionType(0L) + 1).intern(), "printPage exception (PrintManager): " + e.getMessage());
            exitDocCreator();
            return;
        }
        // The dialog is closed both after the print request and after a failure; the listener
        // still receives getPdfUri.
        exitDocCreator();

    }

    /**
     * Builds a file Uri from the output directory and name; in the print paths no file is written
     * here, but the same Uri is reported.
     */
    private Uri getPdfUri() {
        return Uri.parse("file://" + outputDir + File.separator + fileName);
    }

    @Override
    public void onDestroy() {
        // The WebView is released before the fragment is torn down, and the field is cleared.
        Utils.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }

    /**
     * Final step of every completed path: deletes the image file used in the page, reports the Uri
     * and closes the dialog.
     */
    private void exitDocCreator() {
        Utils.logDebug(true, decrypt(new char[] {}, 1 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), "exitDocCreator");
        try {
            // The image Uri's path is treated as a local file path; a delete failure is only
            // logged and the exit continues.
            if(footerImageUri != null) {
                File file = new File(footerImageUri.getPath());
                file.delete();
            }
        } catch (Exception e) {
            Utils.logError(true, decrypt(new char[] {}, -TextUtils.indexOf("", '0', 0)).intern(), "exitDocCreator delete exception " + e.getMessage());
        }
        if(listener!=null)
            listener.onDone(getPdfUri());
        dismiss();
    }

    /**
     * Draws the WebView's current page into a new A4 PDF page, 595 by 842 points, then either
     * loads the next page and waits for the next printTask, or writes the document to disk and
     * exits. A page is loaded next only while pageIndex stays below 3 and the page is not empty,
     * so at most three pages are written.
     */
    private void createPdfDocument() {
        Utils.logDebug(true, decrypt(new char[] {}, TextUtils.getOffsetAfter("", 0) + 1).intern(), "createPDFDocument " + pageIndex);
        try {
            // The document is created only on the first page; later calls add pages to the same
            // instance.
            if(pageIndex == 0) {
                pdfDocument = new PdfDocument();
            }
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, pageIndex + 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            // Draws the view as currently laid out; the 500 ms delay in onPageFinished gives the
            // load time to settle first.
            webView.draw(canvas);
            pdfDocument.finishPage(page);
            pageIndex++;
            // Returning here keeps pdfDocument open; the next onPageFinished posts printTask,
            // which calls this method again for the following page.
            if(pageIndex < pageHtml.size()) {
                if (!Utils.isEmptyPage(pageHtml.get(pageIndex)) && pageIndex < 3) {
                    loadDocData(pageHtml.get(pageIndex).toString());
                    return;
                }
            }
            // Reached after the last page; the file is written to outputDir under fileName, the
            // same location getPdfUri reports.
            File outputFile = new File(outputDir + File.separator + fileName);
            FileOutputStream fos = new FileOutputStream(outputFile);
            pdfDocument.writeTo(fos);
            fos.close();
            Utils.logDebug(true, decrypt(new char[] {}, 1 - View.resolveSize(0, 0)).intern(), "outputFile file size " + outputFile.length());
            pdfDocument.close();
            exitDocCreator();
        } catch (Exception e) {
            // On failure the exception is logged, the dialog stays open and the listener is not
            // called.
            Utils.logError(true, decrypt(new char[] {}, -ImageFormat.getBitsPerPixel(0)).intern(), "createPDFDocument exception " + e.getMessage());
        }
    }

    /**
     * Sends the joined document to a printer: in mode 4 a Bluetooth printer is used when the
     * preference allows it (default on) and a printer object exists, otherwise PrintManager.
     */
    private void printPage() {

        Utils.logDebug(true, decrypt(new char[] {}, Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)).intern(), "printPage");
        Activity activity;
        if (layoutMode == 4) {
            SharedPreferences prefs;
            prefs = PreferenceUtils.getPreferences(getActivity());
            getActivity();
            if (prefs.getBoolean("prefBluetoothEnable", true) && App.getPrinter() != null) {
                if (App.getPrinter() == null) {
                    activity = getActivity();
                    if(activity!=null) {
                        App bluetoothControl = (App)activity.getApplication();
                        bluetoothControl.enableBluetooth(true);
                        connectToPrinter();
                    }
                    return;
                }
                // A connected printer prints at once; an unconnected one goes through the question
                // dialog in connectToPrinter.
                if (App.getPrinter().isConnected()) {
                    printViaBluetooth();
                } else {
                    connectToPrinter();
                }
            } else {
                printWithPrintManager();
            }
        } else {
            printWithPrintManager();
        }
    }

    /**
     * Draws the current page into a page-sized ARGB_8888 bitmap, 4 bytes per pixel, then loads the
     * joined document for printing.
     */
    private void createPrintedDocument() {
        Utils.logDebug(true, decrypt(new char[] {},1 - TextUtils.getCapsMode("", 0, 0)).intern(), "createPrintedDocument");
        try {
            // The bitmap is allocated once and reused if this runs again.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(pageWidth, contentHeight, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
            prepareToPrint();
        } catch (Exception e) {
            Utils.logError(true, decrypt(new char[] {},1 - TextUtils.indexOf("", "")).intern(), "createPrintedDocument exception " + e.toString());
        }
    }

    /**
     * Runs on the main thread after each finished WebView load and advances the cycle: mode 1
     * renders a PDF page; other modes first join the pages, then, once printReady is true, print
     * them.
     */
    final private Runnable printTask = new Runnable() {
        @Override
        public void run() {
            Utils.logDebug(true, decryptBlock(new char[] {},81 - AndroidCharacter.getMirror('0')).intern(), "webView run ");
            // After a single-page load, printReady is false and the pages are joined; after the
            // joined load it is true and the document is printed.
            if(!(layoutMode == 1)) {
                if (!(!printReady)) {
                    printPage();
                } else {
                    createPrintedDocument();
                }
            } else {
                createPdfDocument();
            }
        }

        // Decodes an obfuscated string constant
        private static String decryptBlock(char[] data, int length) {
            // Index and state live in shared static fields of the cipher class, hence the lock.
            synchronized (TeaCipher.lock) {
                char[] result = new char[data.length];
                TeaCipher.index = 0;
                char[] block = new char[2];
                // data is read two chars at a time, so it must have an even length.
                while (TeaCipher.index < data.length) {
                    block[0] = data[TeaCipher.index];
                    block[1] = data[TeaCipher.index + 1];
                    // Sixteen rounds per pair; the sum starts at 58224 and drops by 40503 each
                    // round, and the char compound assignments wrap every result to 16 bits.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key1) ^ ((block[0] >>> 5) + key3);
                        block[0] -= (block[1] + sum) ^ ((block[1] << 4) + key0) ^ ((block[1] >>> 5) + key2);
                        sum -= 40503;
                    }
                    result[TeaCipher.index] = block[0];
                    result[TeaCipher.index + 1] = block[1];
                    TeaCipher.index += 2;
                }
                // The result is cut to at most length chars, and to no more than data.length.
                return new String(result, 0, Math.min(length, result.length));
            }
        }
        // Four 16-bit round keys: key1 and key3 mix into the second char of a pair, key0 and key2
        // into the first.
        private static char key0 = '\u48fa';
        private static char key1 = '\u593c';
        private static char key2 = '\u38a5';
        private static char key3 = '\u16a5';

    };

    // Decodes an obfuscated string constant
    private static String decrypt(char[] data, int length) {
        // Index and position are shared static fields of the cipher class, so calls are serialised
        // on its lock.
        synchronized (XorCipher.lock) {
            char[] chars = XorCipher.prepare(cipherKey, data, length);
            // The first four chars of the prepared array act as the key block and are skipped
            // here.
            XorCipher.index = 4;
            while (XorCipher.index < chars.length) {
                XorCipher.position = XorCipher.index - 4;
                // Each later char is XORed with one of the four key chars, chosen by index mod 4,
                // and with its position times cipherKey, truncated to 16 bits.
                chars[XorCipher.index] = (char) (chars[XorCipher.index] ^ chars[XorCipher.index % 4] ^ XorCipher.position * cipherKey);
                XorCipher.index++;
            }
            // Only the chars after the four-char key block are returned.
            return new String(chars, 4, chars.length - 4);
        }
    }

}
