/*
 * Checks the ad capping rules, which are held in Capping's static switches, limits and list of
 * registered loads. Each test starts from a cleared load list with all switches off, then turns on
 * only the rules it covers. It registers loads of small VAST ads built from a campaign id, a
 * creative id and a game bundle id, and asks isCapped about the next ad of a given type.
 */
package com.seltevel.ads.capping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltevel.ads.models.vast.VASTModel;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class CappingTest {

    @Before
    public void reset() throws Exception {
        // The registered loads live in a private static list that outlasts each test, so it is
        // cleared through reflection.
        Field loads = Capping.class.getDeclaredField("loads");
        loads.setAccessible(true);
        ((List<?>) loads.get(null)).clear();
        // Every switch is turned off, so a rule left on by another test cannot cap an ad here.
        Capping.campaign_capping_enabled = false;
        Capping.campaigns_in_a_row_capping_enabled = false;
        Capping.max_campaigns_per_session_capping_enabled = false;
        Capping.campaigns_capped_by_ad_type = false;
        Capping.creative_capping_enabled = false;
        Capping.max_creative_per_session_capping_enabled = false;
        Capping.creatives_capped_by_ad_type = false;
        Capping.game_capping_enabled = false;
        Capping.max_game_per_session_capping_enabled = false;
        Capping.games_capped_by_ad_type = false;
    }

    /**
     * The campaign becomes the Ad id, the creative the Creative id, and the game the BundleId
     * extension.
     */
    private static VASTModel ad(int campaign, int creative, String game) throws Exception {
        return VASTModel.parse("<VAST version=\"3.0\"><Ad id=\"" + campaign + "\"><InLine><Creatives><Creative id=\""
                + creative + "\"/></Creatives><Extensions><Extension><BundleId>" + game
                + "</BundleId></Extension></Extensions></InLine></Ad></VAST>");
    }

    @Test
    public void campaignInARowIsCappedAfterTheLimitUntilAnotherCampaignLoads() throws Exception {
        Capping.campaign_capping_enabled = true;
        Capping.campaigns_in_a_row_capping_enabled = true;
        Capping.campaign_in_a_row = 2;

        Capping.registerLoad(ad(1, 10, "g"), 1);
        assertFalse(Capping.isCapped(ad(1, 11, "g"), 1));
        Capping.registerLoad(ad(1, 11, "g"), 1);
        // After two loads of campaign 1 in a row, a third is capped. A different campaign is still
        // allowed, and loading it ends the run for campaign 1.
        assertTrue(Capping.isCapped(ad(1, 12, "g"), 1));
        assertFalse(Capping.isCapped(ad(2, 12, "g"), 1));
        Capping.registerLoad(ad(2, 12, "g"), 1);
        assertFalse(Capping.isCapped(ad(1, 13, "g"), 1));
    }

    @Test
    public void creativePerSessionCapCountsOnlyTheSameAdTypeWhenCappedByAdType() throws Exception {
        Capping.creative_capping_enabled = true;
        Capping.max_creative_per_session_capping_enabled = true;
        Capping.max_creative_loads = 2;
        Capping.creatives_capped_by_ad_type = true;

        Capping.registerLoad(ad(1, 10, "g"), 1);
        assertFalse(Capping.isCapped(ad(1, 10, "g"), 1));
        Capping.registerLoad(ad(1, 10, "g"), 1);
        // Two loads of creative 10 as type 1 reach the limit of 2 for type 1. Type 2 has no loads
        // of it, so it is not capped there.
        assertTrue(Capping.isCapped(ad(1, 10, "g"), 1));
        assertFalse(Capping.isCapped(ad(1, 10, "g"), 2));
    }

    @Test
    public void gamePerSessionCapCountsEveryAdTypeWhenNotCappedByAdType() throws Exception {
        Capping.game_capping_enabled = true;
        Capping.max_game_per_session_capping_enabled = true;
        Capping.max_game_loads = 1;

        Capping.registerLoad(ad(1, 10, "com.a"), 1);
        // One load of com.a as type 1 already caps com.a for type 4, because with the limit of 1
        // every type is counted. com.b has no loads.
        assertTrue(Capping.isCapped(ad(2, 20, "com.a"), 4));
        assertFalse(Capping.isCapped(ad(2, 20, "com.b"), 4));

        // The switch of the kind turns all its rules off
        Capping.game_capping_enabled = false;
        assertFalse(Capping.isCapped(ad(2, 20, "com.a"), 4));
    }
}
