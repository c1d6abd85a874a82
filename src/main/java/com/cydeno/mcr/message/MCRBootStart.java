/*
 * Starts the main activity after the device finishes booting. onReceive checks the received action
 * against the boot-completed action and requires Gate.isEnabled() to be true. It then starts one
 * background thread per receiver object, which polls Gate.isReady up to eight times at half-second
 * intervals and opens MainActivity in a new task once it is ready. The strings used for logging
 * come from two decoders: the static decode, which locks CipherState, and the thread's own
 * decrypt, which locks SharedCounters.
 */
package com.cydeno.mcr.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cydeno.mcr.home.MainActivity;

import o.CipherState;
import lib.Gate;
import o.SharedCounters;

public class MCRBootStart extends BroadcastReceiver {
	
	private Thread bootThread;
	private static int[] table = 	{ -1594430036, 16922067, -1834742070, -1233288236,
            						  983130872, -1466647751, -1220023915, 1478380459,
            						  2008313966, -519317861, 990000337, -1122054130,
            						  -1444359592, 755499454, 792483157, 983720104,
            						  -180871207, -341256515 }; 	
	private static int slot = 1;
	private static int lastSlot;
	private static final String S100 = "android.intent.action.BOOT_COMPLETED";
	private static final String S101 = "onReceive";

	public MCRBootStart() {
		decode(new int[] { 1877162719, 1186022254, -600402858, -1109794079, 2035164562, 1506156260}, 12 - KeyEvent.keyCodeFromString("")).intern();
		bootThread = null;
	}
	
    @Override
	public void onReceive(Context context, Intent intent) { 
    	
    	// slot is only ever 1, so step is 112 here and 92 below; both are even, so the else
    	// branches are the ones that run.
    	int step = slot + 111;
    	lastSlot = step % 128;

    	if (step % 2 != 0) {
    		Gate.log(true, decode(new int[] { 1877162719, 1186022254, -600402858, -1109794079, 2035164562, 1506156260}, 79 << android.os.Process.myPid() % 108).intern(), S101);
    		if (!Gate.isEnabled()) {
    			lastSlot = (slot + 83) % 128;
    			return;
    		}
    	} else {
    		Gate.log(false, decode(new int[] { 1877162719, 1186022254, -600402858, -1109794079, 2035164562, 1506156260}, 12 - (android.os.Process.myPid() >> 22)).intern(), S101);
    		// Returning early still records the exit value in lastSlot: (1 + 83) % 128 = 84.
    		if (!Gate.isEnabled()) {
    			lastSlot = (slot + 83) % 128;
    			return;
    		}
    	}

    	step = slot + 91;
    	lastSlot = step % 128;

    	if (step % 2 != 0) {
    		boolean isBoot = intent.getAction().equals(S100);
    		// always throws a NullPointerException
    		((MCRBootStart) null).superHashCode();
    		if (!isBoot) {
    			lastSlot = (slot + 83) % 128;
    			return;
    		}
    	} else if (!intent.getAction().equals(S100)) {
    		lastSlot = (slot + 83) % 128;
    		return;
    	}

    	// bootThread is an instance field, so this check only stops repeat calls on this same
    	// receiver object from starting a second thread.
    	if (bootThread == null) {
    		bootThread = new Thread( new Runnable() {
    			
    			int tick = 0x1;
    			private int rotate = 0;
    			
    			@Override
    			public void run() {
    				try {
    					// Color.alpha(0) is 0, so ich is 6; df is 13 minus the sign of the scroll
    					// friction.
    					int ich = 0x6 - Color.alpha(0);
    					float kh = ViewConfiguration.getScrollFriction();
    					int df = 0xd - (kh > 0.0F ? 1 : kh == 0.0F ? 0 : -1);
    					Gate.log(false, decrypt(true, ich, df, new char[]{0xf,0xf,0xffe2,0xfff2,0xffe3,0xffed,0x14,0x12,0x1,0x14,0xfff3,0x14}, 116 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), "Boot complete wait and start IDT mode");
    					
    					// wait up to eight times half a second until ready
    					int attempts = 8;
    					// At most eight failed checks with 500 ms sleeps, so the loop waits about
    					// four seconds before giving up.
    					while (attempts > 0) {
    						int rendaire = tick + 45;
    						this.rotate = rendaire % 128;
    						if (!Gate.isReady(context)) {
    							Thread.sleep(500);
    							attempts--;
    						} else
    							break;
    					}
    					
    					// Checked again after the loop so that the activity only starts if the
    					// gate is ready, including one last check after the final sleep.
    					if (Gate.isReady(context)) {
    						Intent myIntent = new Intent(context, MainActivity.class);
    						// Required because the activity is started from a receiver's Context
    						// rather than from an Activity.
    						myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    						context.startActivity(myIntent);
    					}
    					
    					int rendaire = tick + 121;
    					this.rotate = rendaire % 128;

    				} catch (Exception e) { }
    			}
    			
    			// Shifts each char by a minus offset, rotates the result left by rotates places,
    			// then reverses it if asked. For example, with length 4 and rotates 1, "abcd"
    			// becomes "bcda", and reversing gives "adcb". The counters are shared static
    			// fields, so the whole method holds SharedCounters.lock.
    			private String decrypt(boolean reverse, int rotates, int length, char[] src, int a) {
    				synchronized (SharedCounters.lock) {
    					char[] decoded = new char[length];
    					SharedCounters.pos = 0x0;

    					while (SharedCounters.pos < length) {
    						SharedCounters.current = src[SharedCounters.pos];
    						decoded[SharedCounters.pos] = (char) (SharedCounters.current + a);
    						decoded[SharedCounters.pos] -= this.offset;
    						++SharedCounters.pos;
    					}

    					if (rotates > 0) {
    						SharedCounters.rotate = rotates;
    						
    						char[] buffer = new char[length];
    						System.arraycopy(decoded, 0x0, buffer, 0x0, length);
    						// The first rotates chars are moved to the end, and the rest shift to
    						// the front in the next copy.
    						System.arraycopy(buffer, 0x0, decoded, (length - SharedCounters.rotate), SharedCounters.rotate);
    						System.arraycopy(buffer, SharedCounters.rotate, decoded, 0x0, (length - SharedCounters.rotate));
    					}
					
    					if (reverse) {
    						char[] reversed = new char[length];
    						SharedCounters.pos = 0x0;

    						while (SharedCounters.pos < length) {
    							reversed[SharedCounters.pos] = decoded[length - SharedCounters.pos - 1];
    							++SharedCounters.pos;
    						}

    						decoded = reversed;
    					}
    					
    					String string = new String(decoded);

    					return string;
    				}
    			}
    			// Subtracted from every decoded char; it is set when the anonymous object is
    			// created, before run can call decrypt.
    			private int offset = 0x14;
    		});
    		bootThread.start();	
    	}

    	lastSlot = (slot + 83) % 128;
	}
    
    // Decodes an obfuscated string, two ints per block.
    private static String decode(int[] input, int length) {

    	String string;

    	// index, left and right are shared static state, so callers must not interleave.
    	synchronized (CipherState.lock) {
    		char[] inputChunks = new char[0x4];
    		char[] outputChars = new char[input.length << 0x1];
    		// The copy lets expandKey work on a per-call array, so the static table starts every
    		// call the same.
    		int[] keys = table.clone();
    		CipherState.index = 0x0;

    		// Input is taken two ints at a time, so its length must be even; each pair yields four
    		// chars.
    		while (CipherState.index < input.length) {

    			// The char casts keep the low 16 bits, so the sign of the shift does not matter
    			// once the halves are rejoined below.
    			inputChunks[0x0] = (char) (input[CipherState.index] >> 0x10);
    			inputChunks[0x1] = (char) (input[CipherState.index]);
    			inputChunks[0x2] = (char) (input[CipherState.index+0x1] >> 0x10);
    			inputChunks[0x3] = (char) (input[CipherState.index+0x1]);
    			CipherState.left = (inputChunks[0x0] << 0x10) + inputChunks[0x1];
    			CipherState.right = (inputChunks[0x2] << 0x10) + inputChunks[0x3];

    			CipherState.expandKey(keys);
    			// Sixteen rounds: XOR in a round key, mix into the other half, then swap.
    			for(int i = 0x0;i<0x10;i++) {
    				CipherState.left = CipherState.left ^ keys[i];
    				CipherState.right ^= CipherState.mix(CipherState.left);
    				int temp = CipherState.left;
    				CipherState.left = CipherState.right;
    				CipherState.right = temp;
    			}

    			// Undoes the swap from the last round before the final two key words are applied.
    			int temp = CipherState.left;
    			CipherState.left = CipherState.right;
    			CipherState.right = temp;

    			CipherState.right = CipherState.right ^ keys[0x10];
    			CipherState.left = CipherState.left ^ keys[0x11];

    			int first = CipherState.left;
    			int second = CipherState.right;

    			inputChunks[0x0] = (char) (CipherState.left >>> 0x10);
    			inputChunks[0x1] = (char) (CipherState.left);
    			inputChunks[0x2] = (char) (CipherState.right >>> 0x10);
    			inputChunks[0x3] = (char) (CipherState.right);

    			CipherState.expandKey(keys);

    			outputChars[CipherState.index << 0x1] = inputChunks[0x0];
    			outputChars[(CipherState.index << 0x1)+0x1] = inputChunks[0x1];
    			outputChars[(CipherState.index << 0x1)+0x2] = inputChunks[0x2];
    			outputChars[(CipherState.index << 0x1)+0x3] = inputChunks[0x3];

    			CipherState.index += 0x2;
    		}

    		// length must not exceed twice input.length, because the result is cut from the
    		// decoded buffer.
    		string = new String(outputChars, 0x0, length);
    	}

    	return string;
    }

    private int superHashCode() {
    	return super.hashCode();
    }

}
