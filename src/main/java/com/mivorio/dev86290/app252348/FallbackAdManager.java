/*
 * Picks a fallback ad network and relays activity lifecycle events to every network instance that
 * has been created. The network instances and the fallback cursor are static, so all
 * FallbackAdManager objects share one sequence. resetFallbackIndex rewinds it, and each
 * showFallbackAd call with a non-null view moves it forward through getNextFallbackNetwork. A
 * chosen network gets this manager as its listener, is flagged to show, and is offered a view
 * found by its priority. The three dispatch methods pass an Activity to each non-null network
 * field.
 */
package com.mivorio.dev86290.app252348;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {
	
	/**
	 * Inclusive upper bound of the scan. It is max(0, 9) = 9 when debugEnabled is false and max(1,
	 * 9) = 9 when it is true, so the flag does not change it.
	 */
	private static final int maxFallbackIndex = Math.max(FallbackAdManager.debugEnabled ? 1 : 0, 9);

	/**
	 * Sets the shared cursor back to 0, so the next scan starts at index 1. Because the cursor is
	 * static, this applies to every instance.
	 */
	@Override
	public void resetFallbackIndex() {
		currentFallbackIndex = 0;
	}
	
	/**
	 * With a null view this returns at once, and the cursor does not move, since
	 * getNextFallbackNetwork is only reached inside the null check.
	 */
	@Override
	public void showFallbackAd(Activity activity, View view) {
		if ( view != null ) {
			final AdNetworkBase nextFallback = getNextFallbackNetwork(activity);
			if ( nextFallback != null ) {
				// Making this manager the listener lets the network call back into
				// resetFallbackIndex and showFallbackAd. shouldShow is set before the view lookup,
				// so it is already true when canShowInView runs.
				nextFallback.listener = this;
				nextFallback.shouldShow = true;
				// The network's getPriority value is the key ViewFinder.findView uses to pick a
				// view under the given one. If none is found, the network stays flagged but is
				// offered no view, and the result of canShowInView is not used.
				final View fallbackView = ViewFinder.findView(view, nextFallback.getPriority());
				if (fallbackView != null) {
					nextFallback.canShowInView(activity, fallbackView);
				}
			}
		}
	}
	
	/**
	 * Shared position in the fallback sequence. It is 0 after a reset, and getNextFallbackNetwork
	 * adds one before each scan.
	 */
	private static int currentFallbackIndex = 0;
	/**
	 * One static field per network, created on demand and shared by all managers. The lifecycle
	 * dispatchers visit these fields in the order they are declared.
	 */
	private static FirstFallbackNetwork  firstFallbackNetwork = null;
	private static SecondFallbackNetwork  secondFallbackNetwork = null;
	private static ThirdFallbackNetwork  thirdFallbackNetwork = null;
	private static FourthFallbackNetwork  fourthFallbackNetwork = null;
	private static FifthFallbackNetwork  fifthFallbackNetwork = null;
	private static LeadBoltProvider leadBoltNetwork = null;
	private static SixthFallbackNetwork  sixthFallbackNetwork = null;
	private static DisabledNetwork disabledNetwork = null;
	private static NullAdProvider seventhFallbackNetwork = null;
	private static InactiveNetwork eighthFallbackNetwork = null;
	private static NinthFallbackNetwork ninthFallbackNetwork = null;
	private static TenthFallbackNetwork  tenthFallbackNetwork = null;
	private static EleventhFallbackNetwork  eleventhFallbackNetwork = null;
	private static TwelfthFallbackNetwork twelfthFallbackNetwork = null;
	
	/**
	 * Moves the shared cursor forward, then scans from the new cursor up to maxFallbackIndex and
	 * returns the first network selected, or null. After a reset, the first call scans 1 to 9. The
	 * tenth call sets the cursor to 10, which is above 9, so the loop body never runs and null is
	 * returned.
	 */
	private AdNetworkBase getNextFallbackNetwork(Activity activity) {
		currentFallbackIndex += 1;
		AdNetworkBase fallback = null;
		for (int i = currentFallbackIndex; i <= maxFallbackIndex; i += 1) {
			if (debugEnabled && i == -1) {
				// Created the first time it is selected and kept in the static field, so later
				// selections and the lifecycle dispatchers reuse the same instance.
				if ( leadBoltNetwork == null ) {
					leadBoltNetwork = new LeadBoltProvider();
				}
				fallback = leadBoltNetwork;
				// The cursor is not set to the matching index, so the next call starts from the
				// old cursor plus one, not from one past the match.
				break;
			} 
		}
		return fallback;
	}
	
	static void checkNetworks() {
		if ( firstFallbackNetwork != null ) {
			final FirstFallbackNetwork network = firstFallbackNetwork;
		}
		if ( secondFallbackNetwork != null ) {
			final SecondFallbackNetwork network = secondFallbackNetwork;
		}
		if ( thirdFallbackNetwork != null ) {
			final ThirdFallbackNetwork network = thirdFallbackNetwork;
		}
		if ( fourthFallbackNetwork != null ) {
			final FourthFallbackNetwork network = fourthFallbackNetwork;
		}
		if ( fifthFallbackNetwork != null ) {
			final FifthFallbackNetwork network = fifthFallbackNetwork;
		}
		if ( leadBoltNetwork != null ) {
			final LeadBoltProvider network = leadBoltNetwork;
		}
		if ( sixthFallbackNetwork != null ) {
			final SixthFallbackNetwork network = sixthFallbackNetwork;
		}
		if ( disabledNetwork != null ) {
			final DisabledNetwork network = disabledNetwork;
		}
		if ( seventhFallbackNetwork != null ) {
			final NullAdProvider network = seventhFallbackNetwork;
		}
		if ( eighthFallbackNetwork != null ) {
			final InactiveNetwork network = eighthFallbackNetwork;
		}
		if ( ninthFallbackNetwork != null ) {
			final NinthFallbackNetwork network = ninthFallbackNetwork;
		}
		if ( tenthFallbackNetwork != null ) {
			final TenthFallbackNetwork network = tenthFallbackNetwork;
		}
		if ( eleventhFallbackNetwork != null ) {
			final EleventhFallbackNetwork network = eleventhFallbackNetwork;
		}
		if ( twelfthFallbackNetwork != null ) {
			final TwelfthFallbackNetwork network = twelfthFallbackNetwork;
		}
	}
	
	/**
	 * Forwards resume to each network created so far, in field order. Networks never created are
	 * skipped, so calling this before any fallback has run does nothing.
	 */
	static void dispatchResume(Activity activity) {
		if ( firstFallbackNetwork != null ) {
			firstFallbackNetwork.dispatchResume(activity);
		}
		if ( secondFallbackNetwork != null ) {
			secondFallbackNetwork.dispatchResume(activity);
		}
		if ( thirdFallbackNetwork != null ) {
			thirdFallbackNetwork.dispatchResume(activity);
		}
		if ( fourthFallbackNetwork != null ) {
			fourthFallbackNetwork.dispatchResume(activity);
		}
		if ( fifthFallbackNetwork != null ) {
			fifthFallbackNetwork.dispatchResume(activity);
		}
		if ( leadBoltNetwork != null ) {
			leadBoltNetwork.dispatchResume(activity);
		}
		if ( sixthFallbackNetwork != null ) {
			sixthFallbackNetwork.dispatchResume(activity);
		}
		if ( disabledNetwork != null ) {
			disabledNetwork.dispatchResume(activity);
		}
		if ( seventhFallbackNetwork != null ) {
			seventhFallbackNetwork.dispatchResume(activity);
		}
		if ( eighthFallbackNetwork != null ) {
			eighthFallbackNetwork.dispatchResume(activity);
		}
		if ( ninthFallbackNetwork != null ) {
			ninthFallbackNetwork.dispatchResume(activity);
		}
		if ( tenthFallbackNetwork != null ) {
			tenthFallbackNetwork.dispatchResume(activity);
		}
		if ( eleventhFallbackNetwork != null ) {
			eleventhFallbackNetwork.dispatchResume(activity);
		}
		if ( twelfthFallbackNetwork != null ) {
			twelfthFallbackNetwork.dispatchResume(activity);
		}
	}
	
	/**
	 * Pause counterpart of dispatchResume, with the same order and the same skipping of null
	 * fields.
	 */
	static void dispatchPause(Activity activity) {
		if ( firstFallbackNetwork != null ) {
			firstFallbackNetwork.dispatchPause(activity);
		}
		if ( secondFallbackNetwork != null ) {
			secondFallbackNetwork.dispatchPause(activity);
		}
		if ( thirdFallbackNetwork != null ) {
			thirdFallbackNetwork.dispatchPause(activity);
		}
		if ( fourthFallbackNetwork != null ) {
			fourthFallbackNetwork.dispatchPause(activity);
		}
		if ( fifthFallbackNetwork != null ) {
			fifthFallbackNetwork.dispatchPause(activity);
		}
		if ( leadBoltNetwork != null ) {
			leadBoltNetwork.dispatchPause(activity);
		}
		if ( sixthFallbackNetwork != null ) {
			sixthFallbackNetwork.dispatchPause(activity);
		}
		if ( disabledNetwork != null ) {
			disabledNetwork.dispatchPause(activity);
		}
		if ( seventhFallbackNetwork != null ) {
			seventhFallbackNetwork.dispatchPause(activity);
		}
		if ( eighthFallbackNetwork != null ) {
			eighthFallbackNetwork.dispatchPause(activity);
		}
		if ( ninthFallbackNetwork != null ) {
			ninthFallbackNetwork.dispatchPause(activity);
		}
		if ( tenthFallbackNetwork != null ) {
			tenthFallbackNetwork.dispatchPause(activity);
		}
		if ( eleventhFallbackNetwork != null ) {
			eleventhFallbackNetwork.dispatchPause(activity);
		}
		if ( twelfthFallbackNetwork != null ) {
			twelfthFallbackNetwork.dispatchPause(activity);
		}
	}
	
	/**
	 * Destroy counterpart. The fields are not cleared afterwards, so the same instances stay
	 * referenced and receive later resume or pause calls.
	 */
	static void dispatchDestroy(Activity activity) {
		if ( firstFallbackNetwork != null ) {
			firstFallbackNetwork.dispatchDestroy(activity);
		}
		if ( secondFallbackNetwork != null ) {
			secondFallbackNetwork.dispatchDestroy(activity);
		}
		if ( thirdFallbackNetwork != null ) {
			thirdFallbackNetwork.dispatchDestroy(activity);
		}
		if ( fourthFallbackNetwork != null ) {
			fourthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( fifthFallbackNetwork != null ) {
			fifthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( leadBoltNetwork != null ) {
			leadBoltNetwork.dispatchDestroy(activity);
		}
		if ( sixthFallbackNetwork != null ) {
			sixthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( disabledNetwork != null ) {
			disabledNetwork.dispatchDestroy(activity);
		}
		if ( seventhFallbackNetwork != null ) {
			seventhFallbackNetwork.dispatchDestroy(activity);
		}
		if ( eighthFallbackNetwork != null ) {
			eighthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( ninthFallbackNetwork != null ) {
			ninthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( tenthFallbackNetwork != null ) {
			tenthFallbackNetwork.dispatchDestroy(activity);
		}
		if ( eleventhFallbackNetwork != null ) {
			eleventhFallbackNetwork.dispatchDestroy(activity);
		}
		if ( twelfthFallbackNetwork != null ) {
			twelfthFallbackNetwork.dispatchDestroy(activity);
		}
	}
	
	static void checkNetworksAgain() {
		if ( firstFallbackNetwork != null ) {
			final FirstFallbackNetwork network = firstFallbackNetwork;
		}
		if ( secondFallbackNetwork != null ) {
			final SecondFallbackNetwork network = secondFallbackNetwork;
		}
		if ( thirdFallbackNetwork != null ) {
			final ThirdFallbackNetwork network = thirdFallbackNetwork;
		}
		if ( fourthFallbackNetwork != null ) {
			final FourthFallbackNetwork network = fourthFallbackNetwork;
		}
		if ( fifthFallbackNetwork != null ) {
			final FifthFallbackNetwork network = fifthFallbackNetwork;
		}
		if ( leadBoltNetwork != null ) {
			final LeadBoltProvider network = leadBoltNetwork;
		}
		if ( sixthFallbackNetwork != null ) {
			final SixthFallbackNetwork network = sixthFallbackNetwork;
		}
		if ( disabledNetwork != null ) {
			final DisabledNetwork network = disabledNetwork;
		}
		if ( seventhFallbackNetwork != null ) {
			final NullAdProvider network = seventhFallbackNetwork;
		}
		if ( eighthFallbackNetwork != null ) {
			final InactiveNetwork network = eighthFallbackNetwork;
		}
		if ( ninthFallbackNetwork != null ) {
			final NinthFallbackNetwork network = ninthFallbackNetwork;
		}
		if ( tenthFallbackNetwork != null ) {
			final TenthFallbackNetwork network = tenthFallbackNetwork;
		}
		if ( eleventhFallbackNetwork != null ) {
			final EleventhFallbackNetwork network = eleventhFallbackNetwork;
		}
		if ( twelfthFallbackNetwork != null ) {
			final TwelfthFallbackNetwork network = twelfthFallbackNetwork;
		}
	}
	
	static void noop() {}

	/**
	 * A compile-time constant, so the debug term in maxFallbackIndex and the debug test in
	 * getNextFallbackNetwork always see false.
	 */
	private static final boolean debugEnabled = false;
	private static final boolean testModeEnabled = false;

	private static int networkIndexOne     = -1;
	private static int networkIndexTwo     = -1;
	private static int networkIndexThree   = -1;
	private static int networkIndexFour    = -1;
	private static int networkIndexFive    = -1;
	private static int networkIndexSix     =  0;
	private static int networkIndexSeven   = -1;
	private static int networkIndexEight   = -1;
	private static int networkIndexNine    = -1;
	private static int networkIndexTen     = -1;
	private static int networkIndexEleven  = -1;
	private static int networkIndexTwelve  = -1;
	private static int networkIndexThirteen  = -1;
	private static int networkIndexFourteen  = -1;
	private static int networkIndexFifteen   = -1;
	private static int networkIndexSixteen   = -1;
	private static int networkIndexSeventeen = -1;
	private static int networkIndexEighteen  = -1;
	private static int networkIndexNineteen  = -1;
	private static int networkIndexTwenty    = -1;
	private static int networkIndexTwentyOne = -1;
	private static int networkIndexTwentyTwo = -1;
	private static int networkIndexTwentyThree = -1;
	private static int networkIndexTwentyFour = -1;
	private static int networkIndexTwentyFive = -1;
	private static int networkIndexTwentySix = -1;
	private static int networkIndexTwentySeven = -1;
	private static int networkIndexTwentyEight = -1;

	private static boolean fallbackEnabled = false;
}
