/*
 * Receives the outcome of an invoice post made by a PostInvoiceTask. On failure it logs a fixed
 * message and passes a decoded text to the status reporter of the task's service. On success it
 * only writes an info log line whose tag is decoded. Each callback first advances the static step
 * counters.
 */
package o;

final class PostInvoiceCallback implements ResultCallback
{
	private static int guardState = 1;
	private static int guardSeed;
	private static char[] cipherSource = {};
	private PostInvoiceTask task;
	
	PostInvoiceCallback(PostInvoiceTask task)
	{
		this.task = task;
	}

	@Override
	public void onFailure(Throwable reason)
	{
		int step = guardSeed + 63;
		guardState = step % 128;
		StatusReporter reporter;
		java.lang.String decoded;
		// Both branches log the same text and fetch the same reporter; they differ only in the
		// reverse flag given to decode, picked by the parity of the step value.
		if ((step % 2 == 0 ? 31 : 0) != 31)
		{
			Utils.d(true, "service", "post got exception - add item order");
			
			reporter = CloudSyncService.getStatusReporter(task.service);
			decoded = decode(true, new int[]{}, new byte[]{});
		} 
		else
		{
			Utils.d(true, "service", "post got exception - add item order");
			
			reporter = CloudSyncService.getStatusReporter(task.service);
			decoded = decode(false, new int[]{}, new byte[]{});
		}
		
		// The decoded text is interned and reported with the two other arguments left null.
		reporter.report(decoded.intern(), null, null);
	}

	@Override
	public void onSuccess(Object response)
	{
		int step = guardSeed + 55;
		guardState = step % 128;
		int parity = step % 2;
		
		Utils.i(true, decode(true, new int[]{}, new byte[]{}).intern(), "postInvoice empty insert done onSuccess");
		
		int nextStep = guardState + 47;
		guardSeed = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	// Decodes an obfuscated string cut from the shared character source
	private static java.lang.String decode(boolean reverse, int[] params, byte[] bits)
	{
		java.lang.String decoded;
		// The loop index lives in shared static state, so the lock keeps concurrent decodes from
		// moving each other's index.
		synchronized (ShiftCipherState.lock)
		{
			// The params array holds, in order, the start offset into the character source, the
			// length to cut, the shift to subtract and the rotation.
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] source = cipherSource;
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			// With bits present, each char is doubled, its bit added and the previous unpacked
			// char subtracted, so char 5 with bit 1 after a previous 3 becomes 10 + 1 - 3 = 8.
			if (bits != null)
			{
				char[] unpacked = new char[length];
				ShiftCipherState.index = 0;
				char previous = '\0';
				while (ShiftCipherState.index < length)
				{
					if (bits[ShiftCipherState.index] == 1)
					{
						unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
					}
					else
					{
						unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
					}
					previous = unpacked[ShiftCipherState.index];
					ShiftCipherState.index++;
				}
				chars = unpacked;
			}
			// Rotation moves the first rotation chars to the end, so length 5 with rotation 2
			// turns abcde into cdeab.
			if (rotation > 0)
			{
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse)
			{
				char[] reversed = new char[length];
				ShiftCipherState.index = 0;
				while (ShiftCipherState.index < length)
				{
					reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
					ShiftCipherState.index++;
				}
				chars = reversed;
			}
			// The shift is taken off every char after any unpacking, rotation and reversal.
			if (shift > 0)
			{
				ShiftCipherState.index = 0;
				while (ShiftCipherState.index < length)
				{
					chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
					ShiftCipherState.index++;
				}
			}
			decoded = new java.lang.String(chars);
		}
		return decoded;
	}
}
