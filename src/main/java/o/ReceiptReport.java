/*
 * Builds the text rows of a printed receipt inside a shared PrintJob. printReceipt writes the
 * header: company block, consumer block, date and title line. printItems writes the item lines.
 * Both methods append in order through writer.addLine and by adding rows directly to writer.rows,
 * so the header has to be written before the items for the output to read top to bottom. Labels
 * come from string resources on contextHolder.context and become empty text when that context is
 * null.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the receipt, its item list and the layout settings that the two print methods read; the
 * shown code assigns none of these fields, so they must be set before printing.
 */
public class ReceiptReport extends BaseReport implements PrintSupport.ReportPrinter {

    // counters stepped by the guarded branches below
    static int flowCounter = 1;
    /**
     * Every write to either counter takes a sum modulo 128, so once written they stay within 0 to
     * 127; being static, they are shared by all instances.
     */
    static int flowState;

    /**
     * When its context is null, each label falls back to empty text and the value after it is
     * still printed.
     */
    ContextHolder contextHolder;
    /**
     * If this list is empty, printItems returns before writing anything, including its closing
     * row.
     */
    ArrayList<app.InvoiceItem> items;
    private java.lang.String labelItems;
    /**
     * Passed as the third argument of addLine for company, consumer and item lines; the date uses
     * dateIndent instead, and the title and ticket lines pass 1.
     */
    private int indent;
    private int dateIndent;
    /**
     * Unboxed in printReceipt, so it must be non-null before that call.
     */
    private Boolean showDetail;
    /**
     * Printed between the item name and its quantity whenever the quantity is not 1.
     */
    private java.lang.String unitLabel;
    PrintJob writer;
    private Boolean hasTitle;
    /**
     * In the full item listing, items whose mShopID starts with this text are skipped; it must be
     * non-null for startsWith.
     */
    private java.lang.String prefixFilter;
    /**
     * When null, printReceipt logs and then returns without writing any row.
     */
    Receipt receipt;

    /**
     * Plain pair of an integer code and its text.
     */
    static final class Entry
    {
        int code;
        java.lang.String text;

        Entry(int code, java.lang.String text)
        {
            this.code = code;
            this.text = text;
        }
    }

    /**
     * Writes the header in a fixed order: optional company block, a command 3 row, a label line,
     * consumer lines, the date followed by a command 2 row, then one title line and a final
     * command 2 row. refundID picks the title: false prints getReportTitle, true prints the ticket
     * label with the receipt number. refundID is unboxed, so null fails.
     */
    private void printReceipt(Boolean refundID, int numVoid)
    {
        ReportUtils.log(true,
                decode((byte) (122 - View.resolveSizeAndState(0, 0, 0)),
                new char[]{},
                (ViewConfiguration.getTapTimeout() >> 16) + 44).intern(), "addTXTTableHeader");
        if (receipt == null)
        {
            int step = flowState + 107;
            flowCounter = step % 128;
            return;
        }
        if (DataSource.hasCompanyInfo())
        {
            // With a logo name, the logo URL is written first, then a command 3 row, then the
            // company name with zero style arguments; without one, the name is written with style
            // arguments 2 and 1, followed by the command 3 row.
            if ( !ReportUtils.isNullOrEmpty(DataSource.getLogoName()) )
            {
                writer.write("https://storage.example" + "/" + "mcr" + "-" + DataSource.getAccountId() + "-"+"images"+"/" + DataSource.getLogoName());
                PrintJob.Row logoLine = new PrintJob.Row();
                logoLine.command = 3;
                writer.rows.add(logoLine);
                writer.addLine(DataSource.getCompanyName(), 0, this.indent, 0, 0);
            }
            else
            {
                writer.addLine(DataSource.getCompanyName(), 2, this.indent, 1, 0);
                PrintJob.Row logoLine = new PrintJob.Row();
                logoLine.command = 3;
                writer.rows.add(logoLine);
            }
            writer.addLine(DataSource.getCompanyAddress(), 0, this.indent, 0, 0);
            // Unregistered and registered companies print the tax ID after different label
            // resources, each followed by a colon.
            if (!DataSource.isRegisteredCompany())
                writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131822135)) + ": " + DataSource.getTaxId(), 0, this.indent, 0, 0);
            else
            {
                java.lang.String label;
                if (contextHolder.context == null)
                {
                    int step = flowCounter + 17;
                    flowState = step % 128;
                    if (step % 2 != 0)
                    {
                        // deliberately throws a NullPointerException
                        int length = ((Object[]) null).length;
                    }
                    label = "";
                }
                else
                    label = contextHolder.context.getString(2131822136);
                writer.addLine(label + ": " + DataSource.getTaxId(), 0, this.indent, 0, 0);
            }
            // Phone and contact lines appear only when their values are non-empty.
            if (!ReportUtils.isNullOrEmpty(DataSource.getPhone()))
                writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131822283)) + ": " + DataSource.getPhone(), 0, this.indent, 0, 0);
            if (!ReportUtils.isNullOrEmpty(DataSource.getContact()))
                writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131821520)) + ": " + DataSource.getContact(), 0, this.indent, 0, 0);
        }
        PrintJob.Row headerEnd = new PrintJob.Row();
        headerEnd.command = 3;
        writer.rows.add(headerEnd);
        writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131821068)), 1, this.indent, 0, 0);
        // A missing consumer name is replaced by a resource label, so the consumer block always
        // starts with a name line.
        if (ReportUtils.isNullOrEmpty(receipt.mConsumerName))
        {
            int step = flowCounter + 63;
            flowState = step % 128;
            if (step % 2 != 0)
            {
                // deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131821650)), 1, this.indent, 0, 0);
        }
        else
            writer.addLine(receipt.mConsumerName, 1, this.indent, 0, 0);
        if (!ReportUtils.isNullOrEmpty(receipt.mConsumerID))
        {
            java.lang.String label;
            if (contextHolder.context == null)
            {
                int step = flowCounter + 1;
                flowState = step % 128;
                if (step % 2 != 0)
                {
                    // deliberately throws a NullPointerException
                    int length = ((Object[]) null).length;
                }
                label = "";
            }
            else
                label = contextHolder.context.getString(2131821168);
            writer.addLine(label + " " + receipt.mConsumerID, 1, this.indent, 0, 0);
        }
        // With showDetail set, phone and shipping print for any receipt type. Otherwise they print
        // only when the low four bits of mType are 2, 7, 8 or 9, using a different shipping label
        // and then a command 3 row. For example, mType 0x17 has low bits 7 and prints them, while
        // 0x13 has low bits 3 and skips both.
        if (showDetail)
        {
            int step = flowState + 55;
            flowCounter = step % 128;
            boolean noPhone = ReportUtils.isNullOrEmpty(receipt.mConsumerPhone);
            if (step % 2 == 0)
            {
                // deliberately throws an ArithmeticException
                int quotient = 62 / 0;
            }
            if (!noPhone)
                writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131822283)) + " " + receipt.mConsumerPhone, 1, this.indent, 0, 0);
            if (!ReportUtils.isNullOrEmpty(receipt.mConsumerShipping))
                writer.addLine((contextHolder.context == null ? "" : contextHolder.context.getString(2131820861)) + " : " + receipt.mConsumerShipping, 1, this.indent, 0, 0);
        }
        else
        {
            if ((receipt.mType & 0xf) != 2)
            {
                int step = flowState + 89;
                flowCounter = step % 128;
            }
            if ((receipt.mType & 0xf) == 2 || (receipt.mType & 0xf) == 7 || (receipt.mType & 0xf) == 8 || (receipt.mType & 0xf) == 9)
            {
                if (!ReportUtils.isNullOrEmpty(receipt.mConsumerPhone))
                {
                    java.lang.String label;
                    if (contextHolder.context == null)
                    {
                        int step = flowCounter + 9;
                        flowState = step % 128;
                        if (step % 2 != 0)
                            ((ReceiptReport) null).baseHashCode();
                        label = "";
                    }
                    else
                        label = contextHolder.context.getString(2131822283);
                    writer.addLine(label + " " + receipt.mConsumerPhone, 1, this.indent, 0, 0);
                }
                if (!ReportUtils.isNullOrEmpty(receipt.mConsumerShipping))
                {
                    java.lang.String label;
                    if (contextHolder.context == null)
                    {
                        int step = flowState + 65;
                        flowCounter = step % 128;
                        label = "";
                    }
                    else
                        label = contextHolder.context.getString(2131822462);
                    writer.addLine(label + " " + receipt.mConsumerShipping, 1, this.indent, 0, 0);
                }
                PrintJob.Row consumerEnd = new PrintJob.Row();
                consumerEnd.command = 3;
                writer.rows.add(consumerEnd);
            }
        }

        // mDate must be non-null; its epoch milliseconds are formatted with
        // ReportUtils.getDateFormat and indented by dateIndent.
        Date date = receipt.mDate;
        writer.addLine(ReportUtils.getDateFormat().format(date.getTime()), 1, this.dateIndent, 0, 0);
        PrintJob.Row dateEnd = new PrintJob.Row();
        dateEnd.command = 2;
        writer.rows.add(dateEnd);

        if (!refundID)
        {
            int step = flowCounter + 63;
            flowState = step % 128;
            java.lang.String str = getReportTitle();
            boolean refund = DataSource.isRefund();
            if (step % 2 != 0)
                ((ReceiptReport) null).baseHashCode();
            // When DataSource reports a refund, a space and the refund label are appended to the
            // report title.
            if (refund)
            {
                str = str + " " + (contextHolder.context != null ? contextHolder.context.getString(2131821442) : "");
            }
            writer.addLine(str, 1, 1, 1, 0);
        }
        else
        {
            java.lang.String ticketLabel = "";
            if (contextHolder.context == null)
            {
                int step = flowState + 9;
                flowCounter = step % 128;
            }
            else
                ticketLabel = contextHolder.context.getString(2131822089);
            java.lang.String ticketHeader = ticketLabel + " " + receipt.mNumber;
            // For receipt number 105, numVoid 2 gives the label, then "105 - 2"; numVoid 0 or less
            // leaves just the label and "105".
            java.lang.String ticketLine = numVoid > 0 ? ticketHeader + " - " + numVoid : ticketHeader;
            writer.addLine(ticketLine, 1, 1, 1, 0);
        }

        // Closes the header with a command 2 row, the same command that printItems uses after the
        // items.
        PrintJob.Row titleEnd = new PrintJob.Row();
        titleEnd.command = 2;
        writer.rows.add(titleEnd);
    }

    /**
     * A non-negative index prints only that item, with no quantity and ignoring prefixFilter; it
     * must be below items.size(). A negative index lists every item not matching prefixFilter.
     * Both paths end with a command 2 row.
     */
    private void printItems(int index)
    {
        int step = flowCounter + 27;
        flowState = step % 128;
        // Counter parity decides which of the two log calls runs; both log the same method tag.
        if (step % 2 != 0)
            ReportUtils.log(false,
                    decode((byte) ((ViewConfiguration.getPressedStateDuration() + 43) * 115),
                    new char[]{}, ViewConfiguration.getTouchSlop() + 121 + 48).intern(),
                    "addTXTItemsRefundTicketTable");
        else
            ReportUtils.log(true,
                    decode((byte) (122 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    new char[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 44).intern(),
                    "addTXTItemsRefundTicketTable");
        if (items.size() == 0)
            return;
        if (index >= 0)
        {
            // An empty alternate name falls back to the item's mName.
            java.lang.String itemCode = items.get(index).mAlternateName;
            if (ReportUtils.isNullOrEmpty(itemCode))
            {
                itemCode = items.get(index).mName;
                int fallbackStep = flowCounter + 65;
                flowState = fallbackStep % 128;
            }

            // Every "?" is removed from the shop ID before it is printed.
            writer.addLine(items.get(index).mShopID.replace("?", "") + " " + itemCode, 0, this.indent, 0, 0);

            if (!ReportUtils.isNullOrEmpty(items.get(index).mItemInfo))
                writer.addLine(" * " + items.get(index).mItemInfo, 0, this.indent, 0, 0);
        }
        else
        {
            int listStep = flowState + 87;
            flowCounter = listStep % 128;
            for (int i = 0; i < items.size(); ++i)
            {
                app.InvoiceItem item = items.get(i);

                if (item.mShopID.startsWith(prefixFilter))
                    continue;

                int itemStep = flowState + 117;
                flowCounter = itemStep % 128;
                java.lang.String itemCode = item.mAlternateName;
                boolean noAlternate = ReportUtils.isNullOrEmpty(itemCode);
                if (itemStep % 2 == 0)
                    ((ReceiptReport) null).baseHashCode();
                if (noAlternate)
                    itemCode = item.mName;

                // A quantity equal to 1 omits the quantity suffix; for shop ID "A12", name "Bolt"
                // and quantity 3.0, the line reads "A12 Bolt , " followed by unitLabel and " 3.0".
                if (ReportUtils.isEqual(item.mQuantity, 1D))
                {
                    writer.addLine(item.mShopID.replace("?", "") + " " + itemCode, 0, this.indent, 0, 0);
                }
                else
                {
                    writer.addLine(item.mShopID.replace("?", "") + " " + itemCode + " , " + unitLabel + " " + item.mQuantity, 0, this.indent, 0, 0);
                    int quantityStep = flowState + 123;
                    flowCounter = quantityStep % 128;
                }

                // Extra item info goes on its own line, prefixed with " * ".
                if (!ReportUtils.isNullOrEmpty(item.mItemInfo))
                    writer.addLine(" * " + item.mItemInfo, 0, this.indent, 0, 0);
            }
        }

        // Marks the end of the item block with a command 2 row.
        PrintJob.Row itemsEnd = new PrintJob.Row();
        itemsEnd.command = 2;
        writer.rows.add(itemsEnd);
    }

}
