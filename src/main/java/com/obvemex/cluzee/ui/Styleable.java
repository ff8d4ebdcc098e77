/*
 * Declares groups of integer attribute ids, each held in an int array and followed by one index
 * constant for each entry. Each constant gives the position of one id within its array, counted
 * from 0 in array order. For example, AsyncImageView_url = 1 selects the second id of
 * AsyncImageView. The three empty arrays have no constants.
 */
package com.obvemex.cluzee.ui;

/**
 * Styleable attribute arrays and their indices for the app's custom views.
 */
public final class Styleable {

    /**
     * The entries must stay in the order of the constants below; inserting an id at the front
     * would shift defaultSrc, url and inDensity onto the wrong ids.
     */
    public static final int[] AsyncImageView = {2130772102, 2130772103, 2130772104};
    public static final int AsyncImageView_defaultSrc = 0;
    public static final int AsyncImageView_url = 1;
    public static final int AsyncImageView_inDensity = 2;

    public static final int[] DrawableItem = {2130772090};
    public static final int DrawableItem_drawable = 0;

    /**
     * An empty array declares no attributes, so it has no index constants and any index into it is
     * out of range.
     */
    public static final int[] DescriptionItem = new int[0];

    /**
     * The first two entries repeat SegmentedBar's two ids, so both groups read dividerDrawable and
     * dividerWidth from the same ids at indices 0 and 1.
     */
    public static final int[] ActionBar = {2130772095, 2130772096, 2130772099, 2130772100, 2130772101};
    public static final int ActionBar_dividerDrawable = 0;
    public static final int ActionBar_dividerWidth = 1;
    public static final int ActionBar_title = 2;
    public static final int ActionBar_type = 3;
    public static final int ActionBar_homeDrawable = 4;

    /**
     * The array spans two source lines but holds five ids, which match indices 0 to 4.
     */
    public static final int[] com_admob_android_ads_AdView = {2130771968, 2130771969, 2130771970, 2130771971,
            2130771972};
    public static final int com_admob_android_ads_AdView_backgroundColor = 0;
    public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
    public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    public static final int com_admob_android_ads_AdView_keywords = 3;
    public static final int com_admob_android_ads_AdView_refreshInterval = 4;

    public static final int[] Gallery1 = {16842828};
    public static final int Gallery1_android_galleryItemBackground = 0;

    public static final int[] Item = {2130772087};
    public static final int Item_enabled = 0;

    public static final int[] LongTextItem = new int[0];

    public static final int[] numberpicker = {2130772016, 2130772017, 2130772018, 2130772019};
    public static final int numberpicker_startRange = 0;
    public static final int numberpicker_endRange = 1;
    public static final int numberpicker_defaultValue = 2;
    public static final int numberpicker_maxValue = 3;

    public static final int[] Panel = {2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
            2130772007, 2130772008};
    public static final int Panel_animationDuration = 0;
    public static final int Panel_position = 1;
    public static final int Panel_handle = 2;
    public static final int Panel_content = 3;
    public static final int Panel_linearFlying = 4;
    public static final int Panel_weight = 5;
    public static final int Panel_openedHandle = 6;
    public static final int Panel_closedHandle = 7;

    public static final int[] ProgressItem = {2130772089};
    public static final int ProgressItem_isInProgress = 0;

    /**
     * The first id is the same as Panel's first id, so Panel_animationDuration and
     * Switcher_animationDuration name one attribute at index 0 of each array.
     */
    public static final int[] Switcher = {2130772001, 2130772013, 2130772014, 2130772015};
    public static final int Switcher_animationDuration = 0;
    public static final int Switcher_idleTimeout = 1;
    public static final int Switcher_decreaseButton = 2;
    public static final int Switcher_increaseButton = 3;

    public static final int[] SeparatorItem = new int[0];

    public static final int[] SmoothButton = {2130772009, 2130772010, 2130772011, 2130772012};
    public static final int SmoothButton_transitionDrawable = 0;
    public static final int SmoothButton_transitionDrawableLength = 1;
    public static final int SmoothButton_transitionTextColorUp = 2;
    public static final int SmoothButton_transitionTextColorDown = 3;

    public static final int[] SubtextItem = {2130772092};
    public static final int SubtextItem_subtext = 0;

    public static final int[] SubtitleItem = {2130772091};
    public static final int SubtitleItem_subtitle = 0;

    public static final int[] TextItem = {2130772088};
    public static final int TextItem_text = 0;

    /**
     * ThumbnailItem_thumbnailURL = 1 reads the second id, 2130772094; swapping the two entries
     * would swap thumbnail and thumbnailURL.
     */
    public static final int[] ThumbnailItem = {2130772093, 2130772094};
    public static final int ThumbnailItem_thumbnail = 0;
    public static final int ThumbnailItem_thumbnailURL = 1;

    public static final int[] SegmentedHost = {2130772097, 2130772098};
    public static final int SegmentedHost_segmentedBar = 0;
    public static final int SegmentedHost_segmentedContentView = 1;

    public static final int[] SegmentedBar = {2130772095, 2130772096};
    public static final int SegmentedBar_dividerDrawable = 0;
    public static final int SegmentedBar_dividerWidth = 1;

    public static final int[] ScrollLayout = {2130772020, 2130772021, 2130772022, 2130772023};
    public static final int ScrollLayout_labelerClass = 0;
    public static final int ScrollLayout_labelerFormat = 1;
    public static final int ScrollLayout_childWidth = 2;
    public static final int ScrollLayout_childHeight = 3;

    /**
     * The six entries are indexed 0 to 5, so PageIndicator_dotType = 5 is the last valid index,
     * and a new entry would be appended with index 6.
     */
    public static final int[] PageIndicator = {2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110};
    public static final int PageIndicator_dotCount = 0;
    public static final int PageIndicator_activeDot = 1;
    public static final int PageIndicator_dotDrawable = 2;
    public static final int PageIndicator_dotSpacing = 3;
    public static final int PageIndicator_gravity = 4;
    public static final int PageIndicator_dotType = 5;

    /**
     * The eleven ids span two source lines and are indexed 0 to 10; the array length must stay
     * equal to the last index plus one, so growing this group means extending both.
     */
    public static final int[] Theme_AndTweet = {2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
            2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
    public static final int Theme_AndTweet_tweetUsernameAppearance = 0;
    public static final int Theme_AndTweet_tweetUsernameColor = 1;
    public static final int Theme_AndTweet_tweetUsernameStyle = 2;
    public static final int Theme_AndTweet_tweetMessageAppearance = 3;
    public static final int Theme_AndTweet_tweetMessageColor = 4;
    public static final int Theme_AndTweet_tweetMessageStyle = 5;
    public static final int Theme_AndTweet_tweetSentDateAppearance = 6;
    public static final int Theme_AndTweet_tweetSentDateColor = 7;
    public static final int Theme_AndTweet_tweetSentDateStyle = 8;
    public static final int Theme_AndTweet_textEditColor = 9;
    public static final int Theme_AndTweet_windowBackgroundColor = 10;

}
