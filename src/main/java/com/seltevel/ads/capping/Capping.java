package com.seltevel.ads.capping;

import com.seltevel.ads.models.vast.VASTModel;

import java.util.ArrayList;

/**
 * Capping rules applied to each loaded ad, for its campaign, its creative and its game (the
 * advertised app). Each kind has a switch, a per-session load cap and an in-a-row limit, each with
 * its own switch, and is counted either across all ad types or per ad type. The bridge sets the
 * fields; the loads of this session are kept here.
 */
public class Capping {

    // Campaign
    public static boolean campaign_capping_enabled = false;
    public static boolean campaigns_in_a_row_capping_enabled = false;
    public static boolean max_campaigns_per_session_capping_enabled = false;
    public static boolean campaigns_capped_by_ad_type = false;
    /**
     * A limit of 0 or less caps every ad of the kind, because the in-a-row test then holds for any
     * history.
     */
    public static int campaign_in_a_row = 1;
    /**
     * A cap of 0 or less caps every ad of the kind, because the count of 0 already reaches it.
     */
    public static int max_campaign_loads = 1;

    // Creative
    public static boolean creative_capping_enabled = false;
    public static boolean creative_in_a_row_capping_enabled = false;
    public static boolean max_creative_per_session_capping_enabled = false;
    public static boolean creatives_capped_by_ad_type = false;
    public static int creative_in_a_row = 1;
    public static int max_creative_loads = 1;

    // Game
    public static boolean game_capping_enabled = false;
    public static boolean game_in_a_row_capping_enabled = false;
    public static boolean max_game_per_session_capping_enabled = false;
    public static boolean games_capped_by_ad_type = false;
    public static int games_in_a_row = 1;
    public static int max_game_loads = 1;

    /** The loads of this session, oldest first. */
    private static final ArrayList<Load> loads = new ArrayList<>();

    private static class Load {
        final int ad_type;
        final String campaign;
        final String creative;
        final String game;

        Load(int _ad_type, VASTModel _model) {
            ad_type = _ad_type;
            // The ids are counted as text. Ads whose ids did not parse share the key "0".
            campaign = String.valueOf(_model.campaign_id);
            creative = String.valueOf(_model.creative_id);
            // This may be null. The key then reads "null", so all ads without a BundleId count as
            // one game.
            game = _model.getBundleId();
        }
    }

    private static final int CAMPAIGN = 0;
    private static final int CREATIVE = 1;
    private static final int GAME = 2;

    /**
     * True when any enabled rule forbids loading this ad for this ad type now.
     */
    public static synchronized boolean isCapped(VASTModel _model, int _ad_type) {
        Load load = new Load(_ad_type, _model);

        // Campaign, creative, then game; the first rule that caps decides the result.
        if (campaign_capping_enabled && isCapped(load, CAMPAIGN, campaigns_capped_by_ad_type,
                max_campaigns_per_session_capping_enabled, max_campaign_loads,
                campaigns_in_a_row_capping_enabled, campaign_in_a_row)) {
            return true;
        }
        if (creative_capping_enabled && isCapped(load, CREATIVE, creatives_capped_by_ad_type,
                max_creative_per_session_capping_enabled, max_creative_loads,
                creative_in_a_row_capping_enabled, creative_in_a_row)) {
            return true;
        }
        return game_capping_enabled && isCapped(load, GAME, games_capped_by_ad_type,
                max_game_per_session_capping_enabled, max_game_loads,
                game_in_a_row_capping_enabled, games_in_a_row);
    }

    /**
     * Records a load that passed the rules.
     */
    public static synchronized void registerLoad(VASTModel _model, int _ad_type) {
        loads.add(new Load(_ad_type, _model));
    }

    /**
     * Per session: capped once this key has been loaded max_loads times. In a row: capped when the
     * last in_a_row loads were all of this key. Only loads of the same ad type count when capped by
     * ad type.
     */
    private static boolean isCapped(Load _load, int _kind, boolean _by_ad_type,
                                    boolean _max_enabled, int _max_loads,
                                    boolean _in_row_enabled, int _in_a_row) {
        ArrayList<Load> counted = new ArrayList<>();
        for (Load load : loads) {
            // When counted per ad type, only the history of the same type is looked at.
            if (!_by_ad_type || load.ad_type == _load.ad_type) {
                counted.add(load);
            }
        }

        String key = key(_load, _kind);

        if (_max_enabled) {
            int count = 0;
            for (Load load : counted) {
                if (key(load, _kind).equals(key)) {
                    count++;
                }
            }
            // For example, with max_loads 2, the third load of the same key is capped.
            if (count >= _max_loads) {
                return true;
            }
        }

        // For example, with in_a_row 2 and history A, B, B, a new B is capped but a new A is not.
        // A history shorter than in_a_row never caps.
        if (_in_row_enabled && counted.size() >= _in_a_row) {
            for (int i = counted.size() - _in_a_row; i < counted.size(); i++) {
                if (!key(counted.get(i), _kind).equals(key)) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    private static String key(Load _load, int _kind) {
        switch (_kind) {
            case CAMPAIGN:
                return _load.campaign;
            case CREATIVE:
                return _load.creative;
            default:
                return String.valueOf(_load.game);
        }
    }
}
