/*
 * Renders a multi-page HTML report into the StringBuilders held in pages, one per page. Labels
 * come from the Android context in contextHolder, and figures come from metrics and the static
 * Summary and Metrics accessors. For each page, write asks prepareCell to start the builder, then
 * appends a header table, a centred caption, an optional section from writeSection, and a footer
 * that closes the document. Only the last page also gets the totals table, the prefix and suffix
 * entry texts, and the escaped note. When the context is absent, each label falls back to an empty
 * string.
 */
package app;
import o.ContextHolder;

import android.content.Context;
import android.media.AudioTrack;
import java.util.ArrayList;

public class ReportWriter extends ReportBase implements Metrics.Listener, TouchHelper.Writer,Intervals.Callback {
  // Counters stepped along some of the branches below; their parity selects a few of the paths taken.
  static int branchSeed = 1;
  /**
   * Both counters are static, so their values persist between calls and are shared by all
   * instances; each update keeps them in 0..127 through % 128.
   */
  static int branchState;
  /**
   * Supplies the raw value, the unit and alternate names, and the amount, ratio and totals for the
   * header cell and the last-page totals table; count() also bounds the section writing.
   */
  Metrics metrics;
  /**
   * Attribute text inserted into the header table tag, both caption paragraphs, the note pre block
   * and the footer tag.
   */
  private String tableAttrs;
  private String valueCellAttrs;
  /**
   * Attribute text for the header cell and for the details cell in the left column.
   */
  private String headerAttrs;
  /**
   * Attributes of the image header cell; also concatenated after tableAttrs on the totals table
   * tag.
   */
  private String imageCellAttrs;
  /**
   * Appended after every figure in the totals table.
   */
  private String valueSuffix;
  private String headerSuffix;
  /**
   * When non-empty, it is shown as a 160 by 80 image in the second header cell; otherwise that
   * cell is left empty.
   */
  private String imageSrc;
  /**
   * Its text is appended on the last page only when its count is positive.
   */
  private LookupEntry prefixEntry;
  /**
   * Its text is appended on the last page unconditionally.
   */
  private LookupEntry suffixEntry;
  /**
   * Provides the Context for localized labels; a null context yields empty labels.
   */
  ContextHolder contextHolder;
  /**
   * Lets the full totals table appear even for type codes 4, 7 and 9, which otherwise get the
   * short form.
   */
  private Boolean showExtra;
  /**
   * On the alternate type path, gates the current-value and alternate-name lines of the details
   * cell.
   */
  private Boolean showDetails;
  /**
   * Formatted inside the parentheses of the ratio row label on the last page.
   */
  private Double percentValue;
  Boolean enabled;
  /**
   * Page builders; page n is stored at index n * maxPages.
   */
  ArrayList<StringBuilder> pages;

  /**
   * maxPages is the stride between the builders of consecutive pages: with maxPages 2, pages 0, 1
   * and 2 use slots 0, 2 and 4. count is handed to writeSection and replaced by its return, so
   * sections continue from page to page. Each new builder is inserted at its slot, shifting later
   * list elements up.
   */
  final void write(int items, int maxPages) {
    int count = 0;
    for (int pageIndex = 0; pageIndex < items; ) {
      int slot = pageIndex * maxPages;
      pages.add(slot, new StringBuilder());
      prepareCell(pageIndex, maxPages);
      // If prepareCell left the new builder empty, the method returns at once; this page keeps an
      // empty builder and no later page is written.
      if (pages.get(slot).length() == 0) return;

      // Two equal columns: the header and details go on the left, the image and the formatted raw
      // value on the right.
      pages.get(slot).append("<table ").append(tableAttrs).append(" border=0 cellpadding=1 cellspacing=1 style=\"width:100%\">").append("<col width=50%>").append("<col width=50%>");

      String header;
      // Both branches build the same header; they differ only in the resource used to label
      // Summary.value().
      if (!Summary.isSingle()) {
        Context ctx = contextHolder.context;
        String countLabel = (ctx != null ? ctx.getString(2131822135) : "");
        header = "<h2>" + Summary.title() + "</h2>" + Summary.subtitle() + "<br>" + countLabel + ": " + Summary.value() + "<br>";
      } else {
        Context ctx = contextHolder.context;
        String noneLabel = (ctx != null ? ctx.getString(2131822136) : "");
        header = "<h2>" + Summary.title() + "</h2>" + Summary.subtitle() + "<br>" + noneLabel + ": " + Summary.value() + "<br>";
      }

      // The name and notes lines are added only when their values are non-empty.
      if (!Formats.isEmpty(Summary.label())) {
        Context ctx = contextHolder.context;
        String nameLabel = (ctx != null ? ctx.getString(2131822283) : "");
        header += nameLabel + ": " + Summary.label() + "<br>";
      }
      if (!Formats.isEmpty(Summary.extra())) {
        Context ctx = contextHolder.context;
        String notesLabel = (ctx != null ? ctx.getString(2131821520) : "");
        header += notesLabel + ": " + Summary.extra() + "<br>";
      }

      String summaryTitle = Formats.numberFormat().format(metrics.rawValue);

      String details;
      {
        // Every fragment added to details ends with "<br>"; the trim further down depends on that.
        Context ctx = contextHolder.context;
        String detailsLabel;
        if (ctx == null) {
          int seed = branchSeed + 61;
          branchState = seed % 128;
          int parity = seed % 2;
          detailsLabel = "";
        } else {
          detailsLabel = ctx.getString(2131821068);
        }
        details = detailsLabel + "<br>";
      }

      // Falls back to a localized label when no default name is set.
      if (Formats.isEmpty(Metrics.defaultName())) {
        Context ctx = contextHolder.context;
        String myNameLabel = (ctx != null ? ctx.getString(2131821650) : "");
        details += myNameLabel + "<br>";
      } else {
        details += Metrics.defaultName() + "<br>";
      }

      if (!Formats.isEmpty(metrics.unitName)) {
        Context ctx = contextHolder.context;
        String unitLabel = (ctx != null ? ctx.getString(2131821168) : "");
        details += unitLabel + " " + metrics.unitName + "<br>";
      }

      // otherType chooses between the two ways of listing the current value and alternate name. A
      // low nibble of 2, 8 or 9 always leaves it false; whether 7 does depends on the parity of
      // the stepped seed.
      boolean otherType = false;
      if ((Metrics.typeCode() & 0x0F) != 2) {
        int seed = branchSeed + 75;
        branchState = seed % 128;
        otherType = (seed % 2 != 0 ? (Metrics.typeCode() & 0x30) != 58 : (Metrics.typeCode() & 0x0F) != 7)
            && (Metrics.typeCode() & 0x0F) != 8 && (Metrics.typeCode() & 0x0F) != 9;
      }
      // Here both lines appear only when showDetails is set. In the other branch they appear
      // whenever their values are non-empty, and the alternate name gets a different label and no
      // colon.
      if (otherType) {
        if (showDetails) {
          if (!Formats.isEmpty(Metrics.currentValue())) {
            Context ctx = contextHolder.context;
            String currentLabelWithSuffix = (ctx != null ? ctx.getString(2131821173) : "");
            details += currentLabelWithSuffix + " " + Metrics.currentValue() + "<br>";
          }
          if (!Formats.isEmpty(metrics.altName)) {
            Context ctx = contextHolder.context;
            String altUnitLabel = (ctx != null ? ctx.getString(2131820861) : "");
            details += altUnitLabel + " : " + metrics.altName + "<br>";
          }
        }
      } else {
        if (!Formats.isEmpty(Metrics.currentValue())) {
          Context ctx = contextHolder.context;
          String currentLabelWithSuffix;
          // Equivalent to a null check on ctx: no context gives an empty label.
          if ((ctx != null ? 'E' : ']') != 'E') {
            currentLabelWithSuffix = "";
          } else {
            currentLabelWithSuffix = ctx.getString(2131821173);
          }
          details += currentLabelWithSuffix + " " + Metrics.currentValue() + "<br>";
        }
        if (!Formats.isEmpty(metrics.altName)) {
          Context ctx = contextHolder.context;
          String currentLabelWithSuffix;
          if ((ctx != null ? 'S' : 'R') != 'S') {
            currentLabelWithSuffix = "";
          } else {
            currentLabelWithSuffix = ctx.getString(2131821176);
          }
          details += currentLabelWithSuffix + " " + metrics.altName + "<br>";
        }
      }

      // Drops the final "<br>" (4 characters), which is always present because the first details
      // line ends with one; "Label<br>Name<br>" becomes "Label<br>Name".
      details = details.substring(0, details.length() - 4);

      // With a footer, the table has two rows: header and image, then details and value. Without
      // one, the header is omitted and only the details and value row is written.
      if (Summary.hasFooter()) {
        pages.get(slot).append("<tr><th ").append(headerAttrs).append(">").append(header).append("</th>");
        if (!Formats.isEmpty(imageSrc))
          pages.get(slot).append("<th ").append(imageCellAttrs).append("><img alt=\"\" src=\"").append(imageSrc).append("\" width=\"160\" height=\"80\"").append(" ></th>");
        else pages.get(slot).append("<th></th>");
        pages.get(slot).append("</tr><tr><td ").append(headerAttrs).append("><h2>").append(details).append("</h2></td>").append("<td ").append(valueCellAttrs).
            append("><h2>").append(summaryTitle).append("</h2></td></tr>").append("</table>");
      } else
        pages.get(slot).append("<tr><td ").append(headerAttrs).append("><h2>").append(details).append("</h2></td>").append("<td ").append(valueCellAttrs).append("><h2>").append(summaryTitle).append("</h2></td></tr>").append("</table>");

      // footerText (row title plus an optional bold label) is the caption when
      // Summary.hasFooter(); footerTitle (a fixed label plus an optional unit label) is used
      // otherwise.
      String footerText = rowTitle(maxPages);
      {
        Context windowCtx = contextHolder.context;
        String windowLabel = (windowCtx == null ? "" : windowCtx.getString(2131821442));
        if (Summary.isUnderlined()) {
          footerText += " <b>" + windowLabel + "</b>";
        }
      }

      Context footerCtx = contextHolder.context;
      String footerTitle = (footerCtx == null ? "" : footerCtx.getString(2131822271));
      if (metrics.hasUnit) {
        Context untCtx = contextHolder.context;
        String unitPart = (untCtx != null ? 'x' : (char) 0) != 0 ? untCtx.getString(2131821441) : "";
        footerTitle += " " + unitPart;
      }

      if (Summary.hasFooter()) {
        int seed = branchState + 67;
        branchSeed = seed % 128;
        int parity = seed % 2;
        // Pages after the first get " - " and a page word appended to the caption.
        if (pageIndex > 0) {
          Context pageCtx = contextHolder.context;
          String pageWord = (pageCtx == null ? "" : pageCtx.getString(2131821415));
          footerText += " - " + pageWord;
          int nextSeed = branchState + 27;
          branchSeed = nextSeed % 128;
          int nextParity = nextSeed % 2;
        }
        pages.get(slot).append("<p ").append(tableAttrs).append(" align=\"center\"><u>").append(footerText).append("</u></p>");
      } else {
        if (pageIndex > 0) {
          Context pageCtx = contextHolder.context;
          String pageWord = (pageCtx == null ? "" : pageCtx.getString(2131821415));
          footerTitle += " - " + pageWord;
        }
        pages.get(slot).append("<p ").append(tableAttrs).append(" align=\"center\"><u>").append(footerTitle).append("</u></p>");
      }

      // A section is written unless the low type nibble is 4 with neither single nor hidden set,
      // and only while count is below metrics.count().
      if (((Metrics.typeCode() & 0x0F) != 4 || Summary.isSingle() || Summary.isHidden())
          && count < metrics.count()) {
        boolean singleRow;
        // singleRow can be true only for a one-page report, and then it depends on the parity of
        // the stepped seed.
        if (items == 1) {
          int seed = branchSeed + 125;
          branchState = seed % 128;
          singleRow = seed % 2 == 0;
        } else {
          singleRow = false;
        }
        count = writeSection(pageIndex, maxPages, count, singleRow);
      }

      // The increment advances the loop and also makes pageIndex 1-based for the footer below; the
      // totals block runs only on the final page.
      if (++pageIndex == items) {
        char[] encoded = {'\u1950', '\u8b37', '\u3d88', '\uae5c', '\u50ea', '\uc554', '\u77dd', '\u19b7', '\u8a08',
            '\u3c91', '\ua171', '\u53c3', '\uc419', '\u7631', '\u188a', '\u8d04', '\u3fad', '\ua041',
            '\u52db', '\uc4b4', '\u6900', '\u1b9d', '\u8c62', '\u3ecb', '\ua315', '\u5509', '\uc783',
            '\u680c', '\u1ae8', '\u8f45', '\u31da', '\ua3a3', '\u5415', '\uc68a', '\u6b64', '\u1df5',
            '\u8e52', '\u3021', '\ua2bf', '\u570a'};
        float maxVolume = AudioTrack.getMaxVolume();
        // Logs under the method name as tag; the decodeString key is 37482 plus 1, 0 or -1,
        // according to the sign of the maximum audio volume.
        Formats.log(true, decodeString(encoded, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37482).intern(), "addHTMLItemsSummery");
        StringBuilder summaryAppender = pages.get(slot);
        // With no entries, only a closing paragraph tag is written; the prefix, suffix and note
        // still follow.
        if (metrics.count() == 0) {
          summaryAppender.append("</p>");
        } else {
          boolean closed = false;
          // Type 4 reports that are neither single nor hidden also get only the closing tag and no
          // totals table.
          if ((Metrics.typeCode() & 0x0F) == 4 && !Summary.isSingle()) {
            int seed = branchState + 39;
            branchSeed = seed % 128;
            int parity = seed % 2;
            if (!Summary.isHidden()) {
              summaryAppender.append("</p>");
              closed = true;
            }
          }
          if (!closed) {

            double maxValue = metrics.maxValue;

            // percent scales baseValue by the share not covered by ratio: baseValue 200 with ratio
            // 0.25 gives 150.
            double percent = metrics.baseValue * (1.0 - metrics.ratio);

            // m3 is what remains of maxValue after amount, e.g. 500 - 120 = 380; it feeds the bold
            // closing row.
            Number m3 = maxValue - Formats.asPrimitive(metrics.amount);

            double m_left = m3.doubleValue();

            double m_budget = metrics.total();

            summaryAppender.append("<table ").append(tableAttrs).append(imageCellAttrs).append("  border=1 cellpadding=1 cellspacing=1 style=\"width: 40%\">").append("<colgroup>").append("<col width=50%>").append("<col width=50%>").append("</colgroup>");

            StringBuilder summaryStr = summaryAppender;
            // The full table needs a footer, a report that is neither single nor hidden, and a
            // type other than 4, 7 or 9 unless showExtra is set. Otherwise only an amount row and
            // the bold remainder row are written.
            if (Summary.hasFooter() && !Summary.isSingle() && !Summary.isHidden()
                && ((Metrics.typeCode() & 0x0F) != 4 && (Metrics.typeCode() & 0x0F) != 9
                && (Metrics.typeCode() & 0x0F) != 7 || showExtra)) {

              StringBuilder cell = summaryAppender;
              Context ctx = contextHolder.context;
              String percentLabel = (ctx == null ? "" : ctx.getString(2131822036));
              cell.append("<tr><td>").append(percentLabel).append("</td><td>");
              // With maxValue 500 and percent 150, this row shows 350; type 5 shows every figure
              // negated.
              double percVal = maxValue - percent;
              if ((Metrics.typeCode() & 0x0F) == 5) {
                int seed = branchState + 89;
                branchSeed = seed % 128;
                int parity = seed % 2;
                percVal = -percVal;
              }
              summaryAppender.append(Formats.formatNumber(percVal)).append(valueSuffix).append("</td></tr>");

              if (Formats.abs(Formats.asPrimitive(metrics.amount)) > 0.0) {
                if ((Metrics.typeCode() & 0x0F) != 12) {
                  String amountLabel;
                  String budgetLabel;
                  // Amounts below 1 use a different pair of labels for the same two rows.
                  if (Formats.asPrimitive(metrics.amount) < 1.0) {
                    Context ctx4 = contextHolder.context;
                    amountLabel = (ctx4 == null ? "" : ctx4.getString(2131822139));
                    Context ctx5 = contextHolder.context;
                    budgetLabel = (ctx5 == null ? "" : ctx5.getString(2131822035));
                  } else {
                    Context ctx6 = contextHolder.context;
                    amountLabel = (ctx6 == null ? "" : ctx6.getString(2131821207));
                    Context ctx7 = contextHolder.context;
                    budgetLabel = (ctx7 == null ? "" : ctx7.getString(2131822034));
                  }
                  summaryStr = summaryAppender;
                  // The first row shows |amount * ratio|. The second shows m3 minus
                  // metrics.total(): with m3 380 and a total of 100, it shows 280.
                  summaryStr.append("<tr><td>").append(amountLabel).append("</td><td>").append(Formats.formatNumber(Formats.abs(metrics.amount * (metrics.ratio)))).append(valueSuffix).append("</td></tr>").append("<tr><td>").append(budgetLabel).append("</td><td>").append(Formats.formatNumber(m_left - m_budget)).append(valueSuffix).append("</td></tr>");
                } else {
                  // Type 12 replaces both rows with a single signed amount * ratio row.
                  Context ctx2 = contextHolder.context;
                  String diffLabel = (ctx2 == null ? "" : ctx2.getString(2131821740));
                  cell = summaryAppender;
                  cell.append("<tr><td>").append(diffLabel).append("</td><td>").append(Formats.formatNumber(metrics.amount * (metrics.ratio))).append(valueSuffix).append("</td></tr>");
                }
              }

              StringBuilder ratio = summaryAppender;
              Context ratioCtx = contextHolder.context;
              String ratioLabel = (ratioCtx == null ? "" : ratioCtx.getString(2131822355));
              ratio.append("<tr><td>").append(ratioLabel).append("(").append(Formats.formatPercent(percentValue)).append("%) ").append("</td><td>");
              double totalVal = metrics.total();
              if ((Metrics.typeCode() & 0x0F) == 5) totalVal = -totalVal;
              summaryAppender.append(Formats.formatNumber(totalVal)).append(valueSuffix).append("</td></tr>").append("<tr><td><b>");
              Context ctx9 = contextHolder.context;
              String budgetStatusLabel = (ctx9 == null ? "" : ctx9.getString(2131822037));
              double budgetStatusVal = m3.doubleValue();
              if ((Metrics.typeCode() & 0x0F) == 5) budgetStatusVal = -budgetStatusVal;
              summaryAppender.append(budgetStatusLabel).append("</b></td><td><b>").append(Formats.formatNumber(budgetStatusVal)).append(valueSuffix).append("</b></td></tr>").append("</table></p>");
            } else {
              // Only a positive amount gets its own row; zero or negative amounts skip it.
              if (Formats.asPrimitive(metrics.amount) > 0.0) {
                int seed = branchState + 115;
                branchSeed = seed % 128;
                int parity = seed % 2;
                StringBuilder cell = summaryAppender;
                Context ctx10 = contextHolder.context;
                String totalAmountLabel = (ctx10 == null ? "" : ctx10.getString(2131821212));
                cell.append("<tr><td>").append(totalAmountLabel).append("</td><td>");
                double totalAmountVal = Formats.asPrimitive(metrics.amount);
                if ((Metrics.typeCode() & 0x0F) == 5) totalAmountVal = -totalAmountVal;
                summaryAppender.append(Formats.formatNumber(totalAmountVal)).append(valueSuffix).append("</td></tr>");
              }

              // The bold last row shows m3, with its sign flipped for type 5.
              StringBuilder budgetCell = summaryAppender;
              Context ctx11 = contextHolder.context;
              String budgetLabel;
              if (ctx11 == null) {
                int seed = branchSeed + 85;
                branchState = seed % 128;
                if (seed % 2 != 0) {
                  int quotient = 94 / 0;
                }
                budgetLabel = "";
              } else {
                budgetLabel = ctx11.getString(2131822342);
              }
              budgetCell.append("<tr><td><b>").append(budgetLabel).append("</b></td><td><b>");
              double budgetValue = m3.doubleValue();
              if ((Metrics.typeCode() & 0x0F) == 5) budgetValue = -budgetValue;
              summaryAppender.append(Formats.formatNumber(budgetValue)).append(valueSuffix).append("</b></td></tr>").append("</table></p>");
            }
          }
        }

        int entriesCount = 0;
        // The prefix text appears only when its count is positive; the suffix text is always
        // appended.
        if (prefixEntry.count <= entriesCount) ;
        else
          summaryAppender.append(prefixEntry.text);
        summaryAppender.append(suffixEntry.text);

        // The note is HTML-escaped before going into a centred pre block, and it is skipped when
        // empty.
        String messageContent = Formats.escapeHtml(Summary.note());
        if (!Formats.isEmpty(messageContent)) {
          summaryAppender.append("<pre ").append(tableAttrs).append(" align=\"center\">").append(messageContent).append("</pre>");
        }
      }

      // The footer and the document close are written on every page that gets this far, not only
      // the last.
      StringBuilder excelStr = pages.get(slot);
      excelStr.append("<footer ").append(tableAttrs).append(" align=\"center\">");
      Context subjectCtx = contextHolder.context;
      String subjectText;
      if (subjectCtx == null) {
        int seed = branchState + 11;
        branchSeed = seed % 128;
        if (seed % 2 == 0) {
          ((ReportWriter) null).superHashCode();
        }
        subjectText = "";
      } else {
        subjectText = subjectCtx.getString(2131821389);
      }
      excelStr.append(subjectText);
      // Multi-page reports get a page counter after padding; pageIndex was already incremented, so
      // the first of three pages shows "1 \ 3".
      if (items > 1) {
        excelStr.append("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp");
        excelStr.append("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp");
        StringBuilder pageLabel = excelStr;
        Context ctx2 = contextHolder.context;
        String pageLabelText = (ctx2 == null ? "" : ctx2.getString(2131821393));
        pageLabel.append(pageLabelText).append(" ");
        excelStr.append(pageIndex).append(" \\ ").append(items);
      }
      excelStr.append("</footer>");
      excelStr.append("</body>");
      excelStr.append("</html>");
    }
  }

}
