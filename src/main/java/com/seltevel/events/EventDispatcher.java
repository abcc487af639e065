/*
 * Static relay that turns native ad events into calls on UnityBridge, with one pass-through method
 * per ad kind and event, plus four senders that pick the target from an integer ad type code from
 * 1 to 5. Any other code reaches the default branch, and nothing is sent or logged. Only click,
 * loaded, error and no-fill events have code-based senders; closed, completed, opened and panel
 * show must be called by name. The class keeps no state, so the methods can be called in any
 * order.
 */
package com.seltevel.events;

import com.seltevel.unity.UnityBridge;

public class EventDispatcher
{
    //Video Ad Event
    public static void videoClicked()
    {
        // Each pass-through makes a single call with no checks, so any handling of threads or null
        // arguments rests with the UnityBridge side.
        UnityBridge.onVideoClicked();
    }

    public static void videoClosed()
    {
        UnityBridge.onVideoClosed();
    }
    public static void videoCompleted()
    {
        UnityBridge.onVideoCompleted();
    }
    public static void videoError(String err)
    {
        // The error text is passed on exactly as given, including null.
        UnityBridge.onVideoError(err);
    }
    public static void videoLoaded()
    {
        UnityBridge.onVideoLoaded();
    }
    public static void videoNoFill()
    {
        UnityBridge.onVideoNoFill();
    }
    public static void videoOpened()
    {
        UnityBridge.onVideoOpened();
    }
    //End Video Ad Event

    //Video Interstitial Ad Event
    public static void videoInterstitialClicked()
    {
        UnityBridge.onVideoInterstitialClicked();
    }
    public static void videoInterstitialClosed()
    {
        UnityBridge.onVideoInterstitialClosed();
    }
    public static void videoInterstitialCompleted()
    {
        UnityBridge.onVideoInterstitialCompleted();
    }
    public static void videoInterstitialError(String err)
    {
        UnityBridge.onVideoInterstitialError(err);
    }
    public static void videoInterstitialLoaded()
    {
        UnityBridge.onVideoInterstitialLoaded();
    }
    public static void videoInterstitialNoFill()
    {
        UnityBridge.onVideoInterstitialNoFill();
    }
    public static void videoInterstitialOpened()
    {
        UnityBridge.onVideoInterstitialOpened();
    }
    //End Video Interstitial Ad Event

    //Static Ad Event
    public static void staticClicked()
    {
        UnityBridge.onStaticClicked();
    }
    public static void staticClosed()
    {
        UnityBridge.onStaticClosed();
    }
    public static void staticError(String err)
    {
        UnityBridge.onStaticError(err);
    }
    public static void staticLoaded()
    {
        UnityBridge.onStaticLoaded();
    }
    public static void staticNoFill()
    {
        UnityBridge.onStaticNoFill();
    }
    public static void staticOpened()
    {
        UnityBridge.onStaticOpened();
    }
    //End Static Ad Event

    //Sponsors Panel Ad Event
    public static void panelClick()
    {
        // Panel names differ from the other kinds: panelClick and panelNofill lead to onPanelClick
        // and onPanelNoFill, and the panel has no closed, completed or opened relay.
        UnityBridge.onPanelClick();
    }
    public static void panelError(String err)
    {
        UnityBridge.onPanelError(err);
    }
    public static void panelLoaded()
    {
        UnityBridge.onPanelLoaded();
    }
    public static void panelNofill()
    {
        UnityBridge.onPanelNoFill();
    }
    public static void panelShow()
    {
        // No code-based sender below reaches panelShow, so it is called only directly by name.
        UnityBridge.onPanelShow();
    }
    //End Sponsors Panel Ad Event

    //Playable Ad Event
    public static void playableClicked()
    {
        UnityBridge.onPlayableClicked();
    }
    public static void playableClosed()
    {
        UnityBridge.onPlayableClosed();
    }
    public static void playableCompleted()
    {
        UnityBridge.onPlayableCompleted();
    }
    public static void playableError(String err)
    {
        UnityBridge.onPlayableError(err);
    }
    public static void playableLoaded()
    {
        UnityBridge.onPlayableLoaded();
    }
    public static void playableNoFill()
    {
        UnityBridge.onPlayableNoFill();
    }
    public static void playableOpened()
    {
        UnityBridge.onPlayableOpened();
    }
    //End Playable Ad Event

    public static void sendAdClickEvent(int _ad_type)
    {
        // Maps a code to a click relay: for example, 4 calls panelClick, which reaches
        // UnityBridge.onPanelClick, while 0 or 6 falls to default and sends nothing.
        switch (_ad_type)
        {
            case 1: //Static
                staticClicked();
                break;
            case 2: //Video
                videoClicked();
                break;
            case 3: //Video Interstitial
                videoInterstitialClicked();
                break;
            case 4: //Panel
                panelClick();
                break;
            case 5: //Playable
                playableClicked();
                break;
            default:
                break;
        }
    }

    public static void sendAdLoadedEvent(int _ad_type)
    {
        // Uses the same code table as sendAdClickEvent, so a new ad kind needs a case in all four
        // senders to be handled the same way by each.
        switch (_ad_type)
        {
            case 1: //Static
                staticLoaded();
                break;
            case 2: //Video
                videoLoaded();
                break;
            case 3: //Video Interstitial
                videoInterstitialLoaded();
                break;
            case 4: //Panel
                panelLoaded();
                break;
            case 5: //Playable
                playableLoaded();
                break;
            default:
                break;
        }
    }

    public static void sendErrorEvent(int _ad_type, String _err)
    {
        // The message goes unchanged to the matching error relay; with an unknown code it is
        // discarded without a trace.
        switch (_ad_type)
        {
            case 1: //Static
                staticError(_err);
                break;
            case 2: //Video
                videoError(_err);
                break;
            case 3: //Video Interstitial
                videoInterstitialError(_err);
                break;
            case 4: //Panel
                panelError(_err);
                break;
            case 5: //Playable
                playableError(_err);
                break;
            default:
                break;
        }
    }

    public static void sendNoFillEvent(int _ad_type)
    {
        // Case 4 goes through panelNofill, whose spelling differs from the other no-fill relays.
        switch (_ad_type)
        {
            case 1: //Static
                staticNoFill();
                break;
            case 2: //Video
                videoNoFill();
                break;
            case 3: //Video Interstitial
                videoInterstitialNoFill();
                break;
            case 4: //Panel
                panelNofill();
                break;
            case 5: //Playable
                playableNoFill();
                break;
            default:
                break;
        }
    }


}
