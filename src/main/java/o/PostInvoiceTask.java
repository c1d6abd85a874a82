/*
 * Posts the current cart as a stored document on a background Runnable. It reads the cart rows and
 * builds a Receipt header from cart and settings, then inserts the header. Next it inserts one
 * InvoiceItem per row, or one blank row, and waits on each insert's future before going on. After
 * storing, it links any reference document, advances the per-type document counter in preferences,
 * and updates statistics, the consumer and club points, then optionally prints, exports and
 * refreshes. CartDocument.beginPost comes before all inserts, exceptions are caught once and
 * reported to the service listener, and the static counters carry some branch choices from one run
 * to the next.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.AbstractMap;
import java.util.ArrayList;

final class PostInvoiceTask implements Runnable
{
  // Control-flow counters; their parity picks some of the branches below
  private static int branchCounter;

  /**
   * Paired with branchCounter: each update sets one of them from the other plus a constant, modulo
   * 128, so after any update the value lies in 0..127; this one starts at 1, the other at 0.
   */
  private static int branchSeed = 1;

  /**
   * Shared mask XORed into every character by decodeString, together with the per-call key and the
   * character index.
   */
  private static long decodeKey = -5670920287940265330L;

  /**
   * Owning service, handed to every PostService helper so that its progress, listener and retry
   * state are the ones used.
   */
  final PostService service;

  /**
   * Stored on the Receipt header and passed back to PostService.retryPost when the header insert
   * yields null, so a retry posts the same file.
   */
  private java.lang.String fileName;

  /**
   * Used only for printing and sending after the document is stored.
   */
  private android.content.Context appContext;

  /**
   * Forwarded to PostService.updateStatistics together with the new document index.
   */
  private java.lang.String sourceTag;

  /**
   * Only stores its arguments; all work happens in run.
   */
  PostInvoiceTask(final PostService service, final java.lang.String fileName, final android.content.Context appContext, java.lang.String tag)
  {
    this.service = service;
    this.fileName = fileName;
    this.appContext = appContext;
    this.sourceTag = tag;
  }

  @Override
  public final void run()
  {
    try
    {
      // The same cart object supplies header totals, rows and consumer data for the whole run.
      final CartDocument cart = CartProvider.current();
      final ArrayList<CartRow> invoiceRows = cart.getRows(AppSettings.isAutoPrint());
      // The low four bits of CartDocument.typeFlags select the document kind; the same 0x000F mask
      // is used for every type test below.
      java.lang.String invoiceNumber = app.DocumentIndex.formatDocumentIndex(CartDocument.typeFlags & 0x000F, cart.numbering);
      final float complexToFloat = TypedValue.complexToFloat(0);
      AppUtils.logInfo(true, decodeString(new char[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38011).intern(), "postInvoice list size " + invoiceRows.size());

      // An empty row list with a zero total ends the run before beginPost, so nothing is stored or
      // counted; empty rows with a nonzero total go on and get one blank row later.
      if (invoiceRows.size() == 0)
      {
        final int step = branchSeed + 53;
        branchCounter = step % 128;
        if (cart.total.doubleValue() == 0.0)
        {
          AppUtils.logInfo(true, "service", "post invoice with empty rows - ignore");
          return;
        }
      }

      // Posting is begun and all pending and progress state is cleared before any insert starts.
      CartDocument.beginPost();
      PostService.clearPending();

      PostService.clearProgress(service, 1);
      PostService.clearProgress(service, 2);
      PostService.clearProgress(service, 0);

      int invoiceType = CartDocument.getDocumentType();
      // A type whose low nibble is 3 with nothing due is rewritten: masking with 0xdff clears bit
      // 0x200 and every bit above bit 11, then 0x400 is set, so 0x203 becomes 0x403. The low
      // nibble stays 3, and only the stored header gets this value, because later checks read
      // CartDocument.getDocumentType again.
      if ((invoiceType & 0x000F) == 3 && AppUtils.isEqual(cart.getAmountDue(), Double.valueOf(0.0)))
        invoiceType = invoiceType & 0xdff | 0x400;

      final Receipt invoice = new Receipt();
      invoice.mRetailersID = AppSettings.getRetailersId();
      // A cashier id on the cart wins; otherwise both branches below take the cashier id from
      // settings.
      if (!AppUtils.isEmpty(CartDocument.getCashierId()))
        invoice.mCashierID = CartDocument.getCashierId();
      else
      {
        final int step = branchCounter + 47;
        branchSeed = step % 128;
        if (step % 2 != 0)
          invoice.mCashierID = AppSettings.getCashierId();
        else
        {
          invoice.mCashierID = AppSettings.getCashierId();
          // Deliberately throws; handled by the catch below
          ((PostInvoiceTask) null).baseHashCode();
        }
      }
      invoice.mSiteNumber = AppSettings.getSiteNumber();
      invoice.mNumber = invoiceNumber;
      invoice.mType = invoiceType;
      invoice.mDate = cart.date;
      invoice.mFileName = this.fileName;
      invoice.mConsumerRowID = cart.consumerRowId;
      invoice.mConsumerName = CartDocument.getConsumerName();
      invoice.mConsumerID = cart.consumerId;
      invoice.mConsumerPhone = CartDocument.getConsumerPhone();
      invoice.mConsumerShipping = cart.shipping;

      // With no consumer code on the cart and auto print off, an order (low nibble 2) uses its own
      // document number as the code and other types use the default code from settings; with auto
      // print on, the cart's empty value is copied as is.
      if (AppUtils.isEmpty(CartDocument.getConsumerCode()))
      {
        final int step = branchSeed + 67;
        branchCounter = step % 128;
        if (!AppSettings.isAutoPrint())
        {
          if ((invoiceType & 0x000F) == 2)
            invoice.mConsumerCode = invoiceNumber;
          else
            invoice.mConsumerCode = AppSettings.getDefaultConsumerCode();
        }
        else
          invoice.mConsumerCode = CartDocument.getConsumerCode();
      }
      else
        invoice.mConsumerCode = CartDocument.getConsumerCode();

      invoice.mQuantity = cart.quantity.doubleValue();
      invoice.mPrice = cart.price.doubleValue();
      invoice.mTaxRate = cart.taxRate.doubleValue();
      invoice.mDiscount = AppUtils.toDouble(cart.discount);
      invoice.mTax = cart.getTax().doubleValue();
      invoice.mReceivedCash = cart.receivedCash.doubleValue();
      invoice.mReceivedCheck = cart.receivedCheck.doubleValue();
      invoice.mReceivedCredit = cart.receivedCredit.doubleValue();
      invoice.mReceivedOther = cart.receivedOther.doubleValue();
      invoice.mReceivedCheckInfo = cart.receivedCheckInfo;
      invoice.mReceivedCreditInfo = cart.receivedCreditInfo;
      invoice.mReceivedOtherInfo = cart.receivedOtherInfo;
      // The reference is set only when present; otherwise the header keeps the Receipt default.
      if (!AppUtils.isEmpty(cart.referenceDoc))
        invoice.mReferenceDoc = cart.referenceDoc;

      // The insert returns a future; the callback is registered through FutureCallbackRunner on
      // DirectExecutor, then get() blocks this thread until the insert finishes, and a failed
      // insert throws into the catch below.
      ObservableFuture output = PostService.getInvoiceDao().insert(invoice);
      final PostDocumentCallback documentCallback = new PostDocumentCallback(this, invoice);
      output.addListener(new FutureCallbackRunner(output, documentCallback), DirectExecutor.getInstance());
      final Receipt invoiceResult = (Receipt) output.get();
      // A null header result schedules a retry of the same file and stops before rows, counters or
      // printing.
      if (invoiceResult == null)
      {
        AppUtils.logError(true, "service", "Empty post document - retry");
        PostService.retryPost(service, fileName);
        return;
      }
      // The stored header's id links every row to it through mInvoiceRowID.
      final java.lang.String invoiceRowID = invoiceResult.mId;

      // When row storage is switched off in settings, no rows are inserted, but linking, counters,
      // statistics and printing still run.
      if (!AppSettings.skipInvoiceRows())
      {
        // The ratio stays 1.0 unless proportional stock or income is on, the type is 4 and the net
        // price is nonzero. In that case it is the sum of received payments over price minus
        // discount, so 40 received on 100 minus 20 gives 0.5. The nonzero test keeps the division
        // defined.
        Double settlementRatio = 1.0;
        if ((AppSettings.isProportionalStock() || AppSettings.isProportionalIncome())
            && (invoiceType & 0x000F) == 4
            && cart.price.doubleValue() - cart.discount.doubleValue() != 0.0)
        {
          final int step = branchCounter + 77;
          branchSeed = step % 128;
          settlementRatio = (cart.receivedCash.doubleValue() + cart.receivedCheck.doubleValue() + cart.receivedCredit.doubleValue() + cart.receivedOther.doubleValue())
              / (cart.price.doubleValue() - cart.discount.doubleValue());
        }

        // without rows a single empty row is stored
        if (invoiceRows.size() <= 0)
        {
          // Placeholder row for a document without items: zero amounts, empty names and ordinal 0,
          // linked to the header like a normal row.
          final app.InvoiceItem invoiceRow = new app.InvoiceItem();
          invoiceRow.mRetailersID = AppSettings.getRetailersId();
          invoiceRow.mInvoice = invoiceNumber;
          invoiceRow.mInvoiceRowID = invoiceRowID;

          invoiceRow.mShopID = decodeString(new char[]{}, 50651 - Color.alpha(0)).intern();
          invoiceRow.mCatalogID = "";
          invoiceRow.mPrice = 0.0;
          invoiceRow.mDiscount = 0.0;
          invoiceRow.mQuantity = 0.0;
          invoiceRow.mAlternateName = "";
          invoiceRow.mItemInfo = "";
          invoiceRow.mInventory = 0.0;
          invoiceRow.mTotalPrice = 0.0;
          invoiceRow.mOrdinal = 0;

          // Waited on like the header, but its result is not checked.
          output = PostService.getInvoiceRowDao().insert(invoiceRow);
          final PostInvoiceCallback rowCallback = new PostInvoiceCallback(this);
          output.addListener(new FutureCallbackRunner(output, rowCallback), DirectExecutor.getInstance());
          output.get();
          AppUtils.logInfo(true, decodeString(new char[]{}, 38011 - TextUtils.getOffsetAfter("", 0)).intern(), "postInvoice insert empty item ");
        }
        else
        {
          final int step = branchSeed + 3;
          branchCounter = step % 128;
          // Stock values keyed by shopId are computed once for all rows, from the document type
          // and the settlement ratio.
          final AbstractMap stocks = PostService.computeStocks(service, invoiceRows, invoiceType, settlementRatio);

          for (int i = 0; i < invoiceRows.size(); i++)
          {
            final CartRow invoiceRow = invoiceRows.get(i);
            final app.InvoiceItem invoiceRow2 = new app.InvoiceItem();
            invoiceRow2.mRetailersID = AppSettings.getRetailersId();
            invoiceRow2.mInvoice = invoiceNumber;
            invoiceRow2.mInvoiceRowID = invoiceRowID;

            invoiceRow2.mShopID = invoiceRow.shopId;
            invoiceRow2.mCatalogID = invoiceRow.catalogId;
            invoiceRow2.mPrice = invoiceRow.price.doubleValue();
            invoiceRow2.mDiscount = invoiceRow.discount.doubleValue();
            invoiceRow2.mQuantity = invoiceRow.quantity.doubleValue();
            invoiceRow2.mReferenceID = invoiceRow.referenceId;
            invoiceRow2.mAlternateName = invoiceRow.alternateName;
            invoiceRow2.mItemInfo = invoiceRow.itemInfo;
            // Ordinal is the row's position in the cart list, starting at 0.
            invoiceRow2.mOrdinal = i;

            Double value = (Double) stocks.get(invoiceRow.shopId);
            // A shop id missing from the stocks map falls back to 1.0 or 0.0 by the parity of
            // branchCounter plus 35: a counter of 5 gives 40, which is even, so 1.0.
            if (value == null)
            {
              final int rowStep = branchCounter + 35;
              branchSeed = rowStep % 128;
              if (rowStep % 2 == 0)
                value = 1.0;
              else
                value = 0.0;
            }
            invoiceRow2.mInventory = value.doubleValue();
            invoiceRow2.mTotalPrice = invoiceRow.totalPrice.doubleValue();

            // Rows are inserted and awaited one by one, so they are stored in cart order, and a
            // failing insert ends the loop through the catch, leaving earlier rows stored.
            output = PostService.getInvoiceRowDao().insert(invoiceRow2);
            final PostItemCallback itemCallback = new PostItemCallback(this);
            output.addListener(new FutureCallbackRunner(output, itemCallback), DirectExecutor.getInstance());
            final app.InvoiceItem invoiceRowResult = (app.InvoiceItem) output.get();
            if (invoiceRowResult != null)
              AppUtils.logInfo(true, decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 38011).intern(), "postInvoice insert " + invoiceRowResult);
          }
        }
      }

      // Types 3, 4 and 5 link the reference with amount due and total through
      // linkReferencePayment; every other type links only the new document number.
      if (!AppUtils.isEmpty(cart.referenceDoc))
      {
        final int step = branchSeed + 43;
        branchCounter = step % 128;
        if ((CartDocument.getDocumentType() & 0x0000000F) != 4
            && (CartDocument.getDocumentType() & 0x0000000F) != 3
            && (CartDocument.getDocumentType() & 0x0000000F) != 5)
          PostService.linkReference(service, cart.referenceDoc, invoiceNumber);
        else
          PostService.linkReferencePayment(service, cart.referenceDoc, invoiceNumber, CartDocument.getDocumentType(), cart.getAmountDue(), cart.total);
      }

      long documentIndex;
      // Each type keeps its own counter in preferences: the stored value is read and value plus
      // one is written with a blocking commit. A stored 41 writes 42, and 42 goes to
      // updateStatistics. A failed commit is only logged, so statistics still receive the
      // incremented index.
      switch (CartDocument.getDocumentType() & 0x0000000F)
      {
        case 0:
          documentIndex = PostService.getPreferences().getLong("preferenceLastInvoiceIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastInvoiceIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post INVOICE_IL commit fail");
          break;
        case 2:
          documentIndex = PostService.getPreferences().getLong("preferenceLastOrderIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastOrderIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post ORDER commit fail");
          break;
        case 3:
          documentIndex = PostService.getPreferences().getLong("preferenceLastInvoiceNoReceiptIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastInvoiceNoReceiptIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post INVOICE_NOT_RECEIPT commit fail");
          break;
        case 4:
          documentIndex = PostService.getPreferences().getLong("preferenceLastReceiptIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastReceiptIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post ONLY_RECEIPT commit fail");
          break;
        case 5:
          documentIndex = PostService.getPreferences().getLong("preferenceLastRefundIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastRefundIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post REFUND commit fail");
          break;
        case 6:
          documentIndex = PostService.getPreferences().getLong("preferenceLastInvoiceDealIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastInvoiceDealIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post INVOICE_IL_DEAL commit fail");
          break;
        case 7:
          documentIndex = PostService.getPreferences().getLong("preferenceLastDeliveryNoteIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastDeliveryNoteIndex", documentIndex + 1L).commit())
          {
            final int step = branchCounter + 107;
            branchSeed = step % 128;
            AppUtils.logError(true, "service", "post DELIVERY_NOTE commit fail");
          }
          break;
        case 8:
          documentIndex = PostService.getPreferences().getLong("preferenceLastQuotationIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastQuotationIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post QUOTATION commit fail");
          break;
        case 9:
          documentIndex = PostService.getPreferences().getLong("preferenceLastGeneralDocIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastGeneralDocIndex", documentIndex + 1L).commit())
          {
            final int step = branchSeed + 49;
            branchCounter = step % 128;
            // Only here is the first logError argument computed, from the parity of step, instead
            // of being true.
            AppUtils.logError(step % 2 == 0, "service", "post General doc commit fail");
          }
          break;
        case 10:
          documentIndex = PostService.getPreferences().getLong("preferenceLastStocktakingDocIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastStocktakingDocIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post Stocktaking commit fail");
          break;
        case 11:
          documentIndex = PostService.getPreferences().getLong("preferenceLastAppointmentDocIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastAppointmentDocIndex", documentIndex + 1L).commit())
          {
            final int step = branchSeed + 71;
            branchCounter = step % 128;
            AppUtils.logError(true, "service", "post Appointment commit fail");
          }
          break;
        case 12:
          documentIndex = PostService.getPreferences().getLong("preferenceLastVoucherDocIndex", 0L);
          if (!PostService.getPreferences().edit().putLong("preferenceLastVoucherDocIndex", documentIndex + 1L).commit())
            AppUtils.logError(true, "service", "post voucher doc commit fail");
          break;
        // Low nibbles with no case (1, 13, 14, 15) report through the listener, end the post and
        // return. Header and rows are already stored, but no counter, statistics, consumer update,
        // printing or export happens.
        default:
          AppUtils.logError(true, "service", "post invoice wrong type : " + CartDocument.getDocumentType());
          PostService.getListener(service).onResult(decodeString(new char[]{}, 46727 - View.MeasureSpec.getMode(0)).intern(), null, null);
          CartDocument.endPost();
          return;
      }
      // Runs only after a counter case matched, using the index just written.
      PostService.updateStatistics(service, AppSettings.getRetailersId(), sourceTag, CartDocument.getDocumentType(), documentIndex + 1L);

      PostService.updateConsumer(service, cart.getConsumerAccount(), cart.getConsumerRow());

      AppUtils.logInfo(true, CartDocument.decodeString(new char[]{}, -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
      // Club points are applied only when the cart has a rule; the last argument is true unless
      // the rule priority is 99.
      if (cart.clubRule != null)
      {
        final PostService owner = service;
        final java.lang.String consumerRowId = cart.consumerRowId;
        final int clubRuleId = cart.clubRuleId;
        AppUtils.logInfo(true, CartDocument.decodeString(new char[]{}, -ImageFormat.getBitsPerPixel(0)).intern(), "getClubPointsSaleRule");
        PostService.applyClubPoints(owner, consumerRowId, clubRuleId, cart.clubRule.mRulePriority != 99);
      }

      // print
      if (AppSettings.isAutoPrint())
      {
        // Auto print sends types 0 and 5 to the invoice printout and type 4 to the receipt
        // printout; other types are not printed.
        if ((CartDocument.getDocumentType() & 0x0000000F) == 0 || (CartDocument.getDocumentType() & 0x0000000F) == 5)
        {
          DocumentPrinter.printInvoice(appContext);
        } else if ((CartDocument.getDocumentType() & 0x0000000F) == 4)
          DocumentPrinter.printReceipt(appContext);
      }

      if (AppSettings.isExportEnabled())
      {
        final int type = CartDocument.getDocumentType() & 0x0000000F;
        // Export is limited to types 0, 2, 3, 4, 5 and 7 even when enabled.
        if (type == 0 || type == 7 || type == 2 || type == 3 || type == 4 || type == 5)
        {
          DocumentSender.send(appContext);
        }
      }
      // The post is ended before the selection is cleared and any refresh runs.
      CartDocument.endPost();

      // -1 leaves the cart with no selected row.
      cart.setSelectedRow(-1);

      if (AppSettings.isAutoRefresh())
        PostService.afterPost(service);
    } catch (final java.lang.Exception e)
    {
      // Every exception from the steps above lands here and is logged and reported to the
      // listener; nothing is rethrown, so run returns normally.
      AppUtils.logError(true, "service", "post invoice exception : " + AppUtils.safeString(e.getMessage()));
      // Thread priority lies in -20..19, so adding 20 and shifting right by 6 gives 0, and the key
      // matches the one on the wrong-type path.
      PostService.getListener(service).onResult(decodeString(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 46727).intern(), null, null);
    }
  }

  // Decodes an obfuscated string with the shared decoder state
  private static java.lang.String decodeString(char[] encoded, int key)
  {
    java.lang.String decoded;
    // DecodeState's key and index are static and shared by all callers, so the lock keeps
    // concurrent calls from mixing each other's values.
    synchronized (DecodeState.lock)
    {
      DecodeState.key = key;
      char[] result = new char[encoded.length];
      DecodeState.index = 0;
      while (DecodeState.index < encoded.length)
      {
        // XOR of a char, an int product and a long yields a long; the casts keep only its low 16
        // bits as the output character.
        result[DecodeState.index] = (char) (int) (encoded[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ decodeKey);
        DecodeState.index++;
      }
      decoded = new java.lang.String(result);
    }
    return decoded;
  }

  /**
   * Returns Object's identity hash; its one call site is the null receiver in run.
   */
  private int baseHashCode()
  {
    return super.hashCode();
  }
}
