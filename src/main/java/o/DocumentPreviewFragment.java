package o;

import android.content.Context;
import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.InvoiceItem;
import printer.PrinterService;

// Builds the HTML pages of a document and shows the first one in a web view.
public abstract class DocumentPreviewFragment extends InvoiceFragment implements PrinterService.Listener {
    static int branchCounter = 1;
    static int branchSeed;
    ContextHolder contextHolder;
    Receipt transaction;
    java.lang.String title;
    private java.lang.String extraText;
    ArrayList<StringBuilder> pages;
    private Boolean featureEnabled;
    Boolean singlePage;
    Boolean negativeAmounts;
    ArrayList<InvoiceItem> items;
    private DocumentPreviewFragment.Section paymentsSection;
    private DocumentPreviewFragment.Section extraSection;

    static final class Section {
        int lineCount;
        java.lang.String html;

        Section(int lineCount, java.lang.String html) {
            this.lineCount = lineCount;
            this.html = html;
        }
    }

    void buildDocument() {
        AppUtils.trace(true, decode((byte) (View.resolveSize(0, 0) + 122), new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 44).intern(), "createHTMLDocument");
        this.pages = new ArrayList<>();
        new SimpleDateFormat("ss_mm_HH_dd-MMM-yyyy", Locale.getDefault()).format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        StringBuilder titleBuilder = new StringBuilder();
        Context titleContext = this.contextHolder.context;
        this.title = titleBuilder.append(titleContext == null ? "" : titleContext.getString(2131821256)).append(this.transaction.mNumber).toString();
        AppUtils.trace(true, decode((byte) (121 - TextUtils.indexOf("", '0', 0, 0)), new char[]{}, (android.os.Process.myPid() >> 22) + 44).intern(), "addRefundsInformation");
        StringBuilder payments = new StringBuilder();
        // Estimated number of printed lines taken by the payments section.
        int paymentLines;
        if ((AppUtils.round(this.transaction.mReceivedCash) + AppUtils.round(this.transaction.mReceivedCheck) + AppUtils.round(this.transaction.mReceivedCredit) + AppUtils.round(this.transaction.mReceivedOther) > 0.0 ? 0 : 1) != 0) {
            paymentLines = 0;
        } else {
            if ((this.transaction.mType & 0xf) == 5) {
                int step = branchSeed + 87;
                branchCounter = step % 128;
                Context context;
                java.lang.String label;
                if (step % 2 == 0) {
                    payments.append("");
                    payments.append(this.textAttributes);
                    payments.append("");
                    context = this.contextHolder.context;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (context != null) {
                        label = context.getString(2131821736);
                    } else {
                        label = "";
                    }
                } else {
                    payments.append("");
                    payments.append(this.textAttributes);
                    payments.append("");
                    context = this.contextHolder.context;
                    if (context != null) {
                        label = context.getString(2131821736);
                    } else {
                        label = "";
                    }
                }
                payments.append(label);
                payments.append("");
            } else {
                payments.append("");
                payments.append(this.textAttributes);
                payments.append("");
                Context context = this.contextHolder.context;
                payments.append(context == null ? "" : context.getString(2131822084));
                payments.append("");
            }
            if (AppUtils.round(this.transaction.mReceivedCash) > 0.0) {
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context context = this.contextHolder.context;
                java.lang.String cashLabel;
                if (context == null) {
                    int step = branchCounter + 63;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        try {
                            ((DocumentPreviewFragment) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    cashLabel = "";
                } else {
                    cashLabel = context.getString(2131822085);
                }
                payments.append(cashLabel);
                payments.append(" ");
                double cashReceived = this.transaction.mReceivedCash;
                if (this.negativeAmounts) {
                    int step = branchSeed + 53;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        cashReceived = -cashReceived;
                        try {
                            int quotient = 62 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        cashReceived = -cashReceived;
                    }
                }
                payments.append(AppUtils.formatAmount(Double.valueOf(cashReceived)));
                payments.append(this.amountSuffix);
                payments.append("");
                paymentLines = 2;
            } else {
                paymentLines = 1;
            }
            if (AppUtils.round(this.transaction.mReceivedCheck) > 0.0) {
                java.lang.String checkInfo = AppUtils.formatText(this.transaction.mReceivedCheckInfo);
                paymentLines += AppUtils.countLines(checkInfo) + 2;
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context labelContext = this.contextHolder.context;
                payments.append(labelContext == null ? "" : labelContext.getString(2131822086));
                payments.append(" ");
                double checkReceived = this.transaction.mReceivedCheck;
                payments.append(AppUtils.formatAmount(Double.valueOf(this.negativeAmounts.booleanValue() ? -checkReceived : checkReceived)));
                payments.append(this.amountSuffix);
                payments.append("");
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context infoContext = this.contextHolder.context;
                payments.append((infoContext == null ? 46 : 30) != 46 ? infoContext.getString(2131821050) : "");
                payments.append("\n");
                payments.append(checkInfo);
                payments.append("");
            }
            if (AppUtils.round(this.transaction.mReceivedCredit) > 0.0) {
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context labelContext = this.contextHolder.context;
                payments.append((labelContext == null ? 0 : 1) != 1 ? "" : labelContext.getString(2131822087));
                payments.append(" ");
                double creditReceived = this.transaction.mReceivedCredit;
                payments.append(AppUtils.formatAmount(Double.valueOf(this.negativeAmounts.booleanValue() ? -creditReceived : creditReceived)));
                payments.append(this.amountSuffix);
                payments.append("");
                Context infoContext = this.contextHolder.context;
                payments.append(infoContext == null ? "" : infoContext.getString(2131821157));
                payments.append(" ");
                java.lang.String creditInfo = this.transaction.mReceivedCreditInfo;
                byte key = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18);
                char[] chars = {'0'};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                java.lang.String creditText = creditInfo.replace(decode(key, chars, -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), ", ");
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                payments.append(TextUtils.htmlEncode(creditText.replace(decode((byte) ((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 112), new char[]{}, Color.argb(0, 0, 0, 0) + 1).intern(), "")));
                payments.append("");
                paymentLines += (int) Math.ceil(this.transaction.mReceivedCreditInfo.length() / 77.0) + 1;
            }
            if (AppUtils.round(this.transaction.mReceivedOther) > 0.0) {
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context labelContext = this.contextHolder.context;
                payments.append(labelContext == null ? "" : labelContext.getString(2131822088));
                payments.append(" ");
                double otherReceived = this.transaction.mReceivedOther;
                payments.append(AppUtils.formatAmount(Double.valueOf(this.negativeAmounts.booleanValue() ? -otherReceived : otherReceived)));
                payments.append(this.amountSuffix);
                payments.append("");
                Context infoContext = this.contextHolder.context;
                payments.append(infoContext == null ? "" : infoContext.getString(2131821731));
                payments.append(" ");
                payments.append(TextUtils.htmlEncode(this.transaction.mReceivedOtherInfo));
                payments.append("");
                paymentLines += (int) Math.ceil(this.transaction.mReceivedOtherInfo.length() / 77.0) + 1;
            }
        }
        java.lang.String referenceDoc = this.transaction.mReferenceDoc;
        if (!AppUtils.isEmpty(referenceDoc)) {
            if ((this.transaction.mType & 0xf) == 5) {
                if (!AppUtils.isEmpty(referenceDoc)) {
                    payments.append("");
                    payments.append(this.textAttributes);
                    payments.append(">");
                    Context context = this.contextHolder.context;
                    payments.append(context == null ? "" : context.getString(2131821345));
                    payments.append(" ");
                    payments.append(TextUtils.htmlEncode(referenceDoc));
                    payments.append("");
                    paymentLines++;
                }
            } else if ((this.transaction.mType & 0x100) != 0) {
                java.lang.String referenceLabel;
                resolveLabel: {
                    if ((this.transaction.mType & 0xf) != 2) {
                        int step = branchCounter + 87;
                        branchSeed = step % 128;
                        if ((step % 2 != 0 ? (this.transaction.mType | 0x65) != 69 : (this.transaction.mType & 0xf) != 7)
                                && (this.transaction.mType & 0xf) != 8) {
                            int nextStep = branchCounter + 103;
                            branchSeed = nextStep % 128;
                            int parity = nextStep % 2;
                            if ((this.transaction.mType & 0xf) != 9) {
                                int lastStep = branchSeed + 59;
                                branchCounter = lastStep % 128;
                                int lastParity = lastStep % 2;
                                Context context = this.contextHolder.context;
                                if (context == null) {
                                    referenceLabel = "";
                                    break resolveLabel;
                                }
                                referenceLabel = context.getString(2131821346);
                                break resolveLabel;
                            }
                        }
                    }
                    Context context = this.contextHolder.context;
                    if (context != null) {
                        referenceLabel = context.getString(2131821344);
                    } else {
                        int step = branchSeed + 89;
                        branchCounter = step % 128;
                        if (step % 2 == 0) {
                            try {
                                ((DocumentPreviewFragment) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        referenceLabel = "";
                    }
                }
                if (!AppUtils.isEmpty(referenceDoc)) {
                    payments.append("");
                    payments.append(this.textAttributes);
                    payments.append(">");
                    payments.append(referenceLabel);
                    payments.append(" ");
                    payments.append(TextUtils.htmlEncode(referenceDoc));
                    payments.append("");
                    paymentLines++;
                }
            } else {
                payments.append("");
                payments.append(this.textAttributes);
                payments.append(">");
                Context context = this.contextHolder.context;
                payments.append(context == null ? "" : context.getString(2131821343));
                payments.append(" ");
                payments.append(TextUtils.htmlEncode(referenceDoc));
                payments.append("");
                paymentLines++;
            }
            if (referenceDoc.length() < 11) {
                if (paymentLines < 3) {
                    paymentLines++;
                }
            } else if (referenceDoc.length() < 40) {
                if (paymentLines < 2) {
                    paymentLines += 2;
                }
            } else {
                paymentLines += (int) Math.ceil((referenceDoc.length() - 40) / 70.0);
            }
        }
        int sectionLines = paymentLines > 0 && paymentLines < 3 ? 3 : paymentLines;
        this.paymentsSection = new Section(sectionLines, payments.toString());
        this.extraSection = buildExtraSection();
        int footerLines = AppUtils.countLines(StoreSettings.footerNote());
        int extraLines = this.extraSection.lineCount;
        int itemLines = 0;
        for (InvoiceItem item : this.items) {
            itemLines++;
            java.lang.String itemName = item.mAlternateName;
            if (AppUtils.isEmpty(itemName)) {
                itemName = item.mName;
            }
            if (!AppUtils.isEmpty(itemName) && itemName.length() > 45) {
                itemLines++;
            }
            if ((!AppUtils.isEmpty(item.mItemInfo) ? 41 : 80) != 80) {
                itemLines++;
                if (item.mItemInfo.length() > 45) {
                    itemLines++;
                }
            }
        }
        int pageCount;
        if (this.singlePage || (this.transaction.mType & 0xf) == 4
                && (!StoreSettings.isExempt()
                || (StoreSettings.getShowDetails().booleanValue() ? 1 : 0) != 1)) {
            pageCount = 1;
        } else {
            // About 28 lines fit on one page.
            pageCount = (int) Math.ceil((itemLines + (footerLines + extraLines) + this.paymentsSection.lineCount) / 28.0);
        }
        int itemIndex = 0;
        int nextPage;
        for (int page = 0; page < pageCount; page = nextPage) {
            this.pages.add(page, new StringBuilder());
            startPage(page);
            if (this.pages.get(page).length() == 0) {
                return;
            }
            this.pages.get(page).append("<table ").append(this.textAttributes).append(" border=0 cellpadding=1 cellspacing=1 style=\"width:100%\">").append("<col width=50%>").append("<col width=50%>");
            java.lang.String logoUrl;
            if (!AppUtils.isEmpty(StoreSettings.logoFile())) {
                logoUrl = new StringBuilder().append("https://storage.example/mcr-").append(StoreSettings.storageId()).append("-images/").append(StoreSettings.logoFile()).toString();
            } else {
                logoUrl = "";
            }
            java.lang.String businessInfo;
            if (!StoreSettings.isExempt()) {
                StringBuilder infoBuilder = new StringBuilder().append("").append(StoreSettings.businessName()).append("").append(StoreSettings.businessAddress()).append("");
                Context context = this.contextHolder.context;
                businessInfo = infoBuilder.append(context == null ? "" : context.getString(2131822135)).append(": ").append(StoreSettings.businessNumber()).append("").toString();
            } else {
                StringBuilder infoBuilder = new StringBuilder().append("").append(StoreSettings.businessName()).append("").append(StoreSettings.businessAddress()).append("");
                Context context = this.contextHolder.context;
                businessInfo = infoBuilder.append(context == null ? "" : context.getString(2131822136)).append(": ").append(StoreSettings.businessNumber()).append("").toString();
            }
            if (!AppUtils.isEmpty(StoreSettings.phone())) {
                StringBuilder infoBuilder = new StringBuilder().append(businessInfo);
                Context context = this.contextHolder.context;
                businessInfo = infoBuilder.append(context == null ? "" : context.getString(2131822283)).append(": ").append(StoreSettings.phone()).append("").toString();
            }
            if (!AppUtils.isEmpty(StoreSettings.email())) {
                StringBuilder infoBuilder = new StringBuilder().append(businessInfo);
                Context context = this.contextHolder.context;
                businessInfo = infoBuilder.append(context == null ? "" : context.getString(2131821520)).append(": ").append(StoreSettings.email()).append("").toString();
            }
            StringBuilder prefixBuilder = new StringBuilder();
            Context prefixContext = this.contextHolder.context;
            java.lang.String consumerPrefix = prefixBuilder.append(prefixContext == null ? "" : prefixContext.getString(2131821068)).append("").toString();
            java.lang.String consumerInfo;
            if (AppUtils.isEmpty(this.transaction.mConsumerName)) {
                StringBuilder consumerBuilder = new StringBuilder().append(consumerPrefix);
                Context context = this.contextHolder.context;
                consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131821650)).append("").toString();
            } else {
                consumerInfo = new StringBuilder().append(consumerPrefix).append(TextUtils.htmlEncode(this.transaction.mConsumerName)).append("").toString();
            }
            if (!AppUtils.isEmpty(this.transaction.mConsumerID)) {
                StringBuilder consumerBuilder = new StringBuilder().append(consumerInfo);
                Context context = this.contextHolder.context;
                consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131821168)).append(" ").append(TextUtils.htmlEncode(this.transaction.mConsumerID)).append("").toString();
            }
            if (((this.transaction.mType & 0xf) != 2 ? 19 : 63) != 19 || (this.transaction.mType & 0xf) == 7
                    || (this.transaction.mType & 0xf) == 8 || (this.transaction.mType & 0xf) == 9) {
                if (!AppUtils.isEmpty(this.transaction.mConsumerPhone)) {
                    StringBuilder consumerBuilder = new StringBuilder().append(consumerInfo);
                    Context context = this.contextHolder.context;
                    consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131821173)).append(" ").append(TextUtils.htmlEncode(this.transaction.mConsumerPhone)).append("").toString();
                }
                if (!AppUtils.isEmpty(this.transaction.mConsumerShipping)) {
                    StringBuilder consumerBuilder = new StringBuilder().append(consumerInfo);
                    Context context = this.contextHolder.context;
                    consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131821176)).append(" ").append(TextUtils.htmlEncode(this.transaction.mConsumerShipping)).append("").toString();
                }
            } else if ((this.showConsumerContact.booleanValue() ? 74 : 48) == 74) {
                if (!AppUtils.isEmpty(this.transaction.mConsumerPhone)) {
                    StringBuilder consumerBuilder = new StringBuilder().append(consumerInfo);
                    Context context = this.contextHolder.context;
                    consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131821173)).append(" ").append(TextUtils.htmlEncode(this.transaction.mConsumerPhone)).append("").toString();
                }
                if (!AppUtils.isEmpty(this.transaction.mConsumerShipping)) {
                    StringBuilder consumerBuilder = new StringBuilder().append(consumerInfo);
                    Context context = this.contextHolder.context;
                    consumerInfo = consumerBuilder.append(context == null ? "" : context.getString(2131820861)).append(" : ").append(TextUtils.htmlEncode(this.transaction.mConsumerShipping)).append("").toString();
                }
            }
            java.lang.String consumerText = consumerInfo.substring(0, consumerInfo.length() - 4);
            java.lang.String dateText = AppUtils.dateFormat().format(this.transaction.mDate);
            if (StoreSettings.isDetailedLayout()) {
                this.pages.get(page).append("").append(this.firstColumnAttributes).append(">").append(businessInfo).append("");
                if (!AppUtils.isEmpty(logoUrl)) {
                    this.pages.get(page).append("").append(this.sideAttributes).append("><img alt=\"\" src=\"").append(logoUrl).append("\" width=\"160\" height=\"80\">").append("");
                } else {
                    this.pages.get(page).append("");
                }
                this.pages.get(page).append("").append(this.firstColumnAttributes).append("").append(consumerText).append("").append("").append(this.secondColumnAttributes).append("").append(dateText).append("").append("</table>");
            } else {
                this.pages.get(page).append("").append(this.firstColumnAttributes).append("").append(consumerText).append("").append("").append(this.secondColumnAttributes).append("").append(dateText).append("").append("</table>");
            }
            java.lang.String heading = headerTitle();
            Context suffixContext = this.contextHolder.context;
            java.lang.String headingSuffix = suffixContext == null ? "" : suffixContext.getString(2131821442);
            if (StoreSettings.hasTitleSuffix()) {
                heading = new StringBuilder().append(heading).append("").append(headingSuffix).append("").toString();
            }
            if (page > 0) {
                StringBuilder headingBuilder = new StringBuilder().append(heading).append(" - ");
                Context context = this.contextHolder.context;
                heading = headingBuilder.append(context == null ? "" : context.getString(2131821415)).toString();
            }
            this.pages.get(page).append("").append(this.textAttributes).append(" align=\"center\"><u>").append(heading).append("");
            itemsBlock: {
                if ((this.transaction.mType & 0xf) == 4 && !StoreSettings.isExempt()) {
                    int step = branchSeed + 95;
                    branchCounter = step % 128;
                    if (step % 2 == 0) {
                        boolean showDetails = StoreSettings.getShowDetails();
                        try {
                            ((DocumentPreviewFragment) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!showDetails) {
                            break itemsBlock;
                        }
                    } else if (!StoreSettings.getShowDetails()) {
                        break itemsBlock;
                    }
                }
                if (itemIndex < this.items.size()) {
                    itemIndex = appendItems(page, itemIndex, (pageCount == 1 ? 13 : 81) == 13);
                }
            }
            nextPage = page + 1;
            if (nextPage == pageCount) {
                AppUtils.trace(true, decode((byte) (Color.rgb(0, 0, 0) + 16777338), new char[]{}, 44 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "addHTMLItemsSummery");
                totalsBlock: {
                    if (this.items.size() == 0) {
                        this.pages.get(page).append("");
                    } else if ((this.transaction.mType & 0xf) == 4 && !StoreSettings.isExempt()
                            && !StoreSettings.getShowDetails()) {
                        this.pages.get(page).append("");
                    } else {
                        Number total = this.transaction.mPrice - this.transaction.mDiscount;
                        Number taxPercent = this.transaction.mTax * 100.0 / total.doubleValue();
                        double taxRate = this.transaction.mTaxRate;
                        Number netPrice = this.transaction.mPrice - this.transaction.mPrice * taxPercent.doubleValue() / 100.0;
                        Number netDiscount = this.transaction.mDiscount - this.transaction.mDiscount * taxPercent.doubleValue() / 100.0;
                        double netPriceValue = netPrice.doubleValue();
                        double netDiscountValue = netDiscount.doubleValue();
                        this.pages.get(page).append("<table ").append(this.textAttributes).append(this.sideAttributes).append(" border=1 cellpadding=1 cellspacing=1 style=\"width: 40%\">").append("<col width=50%>").append("<col width=50%>");
                        vatBlock: {
                            if (StoreSettings.isDetailedLayout() && !StoreSettings.isExempt()
                                    && !StoreSettings.getShowDetails()) {
                                int documentType = this.transaction.mType & 0xf;
                                typeCheck: {
                                    if (documentType != 4 && (this.transaction.mType & 0xf) != 9) {
                                        int step = branchCounter + 83;
                                        branchSeed = step % 128;
                                        if (step % 2 != 0 ? (this.transaction.mType ^ 0x52) != 91 : (this.transaction.mType & 0xf) != 7) {
                                            break typeCheck;
                                        }
                                    }
                                    if (!this.showSubtotal) {
                                        break vatBlock;
                                    }
                                }
                                StringBuilder subtotalRow = this.pages.get(page).append("");
                                Context subtotalContext = this.contextHolder.context;
                                subtotalRow.append(subtotalContext == null ? "" : subtotalContext.getString(2131822036)).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(netPrice.doubleValue())))).append(this.amountSuffix).append("");
                                if ((AppUtils.round(this.transaction.mDiscount) > 0.0 ? 62 : 70) == 62) {
                                    if (((this.transaction.mType & 0xf) != 12 ? 3 : 59) != 3) {
                                        StringBuilder discountRow = this.pages.get(page).append("");
                                        Context discountContext = this.contextHolder.context;
                                        discountRow.append(discountContext == null ? "" : discountContext.getString(2131821740)).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(netDiscount.doubleValue())))).append(this.amountSuffix).append("");
                                    } else {
                                        java.lang.String discountLabel;
                                        if (AppUtils.round(netDiscount.doubleValue()) < 1.0) {
                                            Context labelContext = this.contextHolder.context;
                                            if (labelContext != null) {
                                                discountLabel = labelContext.getString(2131822139);
                                            } else {
                                                discountLabel = "";
                                            }
                                        } else {
                                            Context labelContext = this.contextHolder.context;
                                            if (labelContext != null) {
                                                discountLabel = labelContext.getString(2131821207);
                                            } else {
                                                discountLabel = "";
                                            }
                                        }
                                        StringBuilder discountRow = this.pages.get(page).append("").append(discountLabel).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(netDiscount.doubleValue())))).append(this.amountSuffix).append("").append("");
                                        Context afterDiscountContext = this.contextHolder.context;
                                        discountRow.append(afterDiscountContext == null ? "" : afterDiscountContext.getString(2131822034)).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(netPriceValue - netDiscountValue)))).append(this.amountSuffix).append("");
                                    }
                                }
                                StringBuilder taxRow = this.pages.get(page).append("");
                                Context taxContext = this.contextHolder.context;
                                StringBuilder totalRow = taxRow.append(taxContext == null ? "" : taxContext.getString(2131822355)).append("(").append(AppUtils.formatPercent(Double.valueOf(taxRate))).append("%) ").append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(this.transaction.mTax)))).append(this.amountSuffix).append("").append("");
                                Context totalContext = this.contextHolder.context;
                                totalRow.append(totalContext == null ? "" : totalContext.getString(2131822037)).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(total.doubleValue())))).append(this.amountSuffix).append("").append("</table></p>");
                                break totalsBlock;
                            }
                        }
                        if (this.transaction.mDiscount > 0.0) {
                            StringBuilder discountRow = this.pages.get(page).append("");
                            Context discountContext = this.contextHolder.context;
                            discountRow.append(discountContext == null ? "" : discountContext.getString(2131821212)).append("").append(AppUtils.formatMoney(Double.valueOf(AppUtils.round(this.transaction.mDiscount)))).append(this.amountSuffix).append("");
                        }
                        StringBuilder totalRow = this.pages.get(page).append("");
                        Context totalContext = this.contextHolder.context;
                        StringBuilder totalValue = totalRow.append(totalContext == null ? "" : totalContext.getString(2131822342)).append("");
                        double totalAmount = total.doubleValue();
                        if (this.negativeAmounts) {
                            totalAmount = -totalAmount;
                        }
                        totalValue.append(AppUtils.formatMoney(Double.valueOf(totalAmount))).append(this.amountSuffix).append("").append("</table></p>");
                    }
                }
                if (this.paymentsSection.lineCount > 0) {
                    this.pages.get(page).append(this.paymentsSection.html);
                }
                this.pages.get(page).append(this.extraSection.html);
                java.lang.String footerNote = AppUtils.formatText(StoreSettings.footerNote());
                if (!AppUtils.isEmpty(footerNote)) {
                    this.pages.get(page).append("").append(this.textAttributes).append(" align=\"center\">").append(footerNote).append("");
                }
            }
            this.pages.get(page).append("<footer ").append(this.textAttributes).append(" align=\"center\">");
            StringBuilder footer = this.pages.get(page);
            Context footerContext = this.contextHolder.context;
            java.lang.String footerText;
            if (footerContext == null) {
                int step = branchCounter + 45;
                branchSeed = step % 128;
                int parity = step % 2;
                footerText = "";
            } else {
                footerText = footerContext.getString(2131821389);
            }
            footer.append(footerText);
            if (pageCount > 1) {
                this.pages.get(page).append("");
                this.pages.get(page).append("");
                StringBuilder pageLabel = this.pages.get(page);
                Context pageContext = this.contextHolder.context;
                pageLabel.append(pageContext == null ? "" : pageContext.getString(2131821393)).append(" ");
                this.pages.get(page).append(nextPage).append(" \\ ").append(pageCount);
            }
            this.pages.get(page).append("</footer>");
            this.pages.get(page).append("</body>");
            this.pages.get(page).append("</html>");
        }
        this.webView.loadDataWithBaseURL("file:///android_asset/www/", this.pages.get(0).toString(), "text/html", "UTF-8", null);
    }

    // The members below stand in the other sections of this class, which the first commit holds apart:
    // o.InvoiceHtmlFragment is one of them (its getHtmlFromAsset starts a page from the asset template,
    // addHTMLTable writes a page's items, addSignatureInformation gives the extra section). A section
    // that extends this one gives these.

    /** Starts page n of the document (its template); an empty page stops the document. */
    abstract void startPage(int page);

    /** Writes the items of page n from item index on (a single page takes all); gives the next index. */
    abstract int appendItems(int page, int index, boolean singlePage);

    /** The extra section under the payments (the signature and the cashier), with its line count. */
    abstract Section buildExtraSection();

    /** The document's heading (its type and number). */
    abstract java.lang.String headerTitle();

    final int superHashCode() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static java.lang.String decode(byte length, char[] chars, int key) {
        return new java.lang.String(chars);
    }
}
