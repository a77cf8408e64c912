/*
 * Groups of integer attribute IDs, each an int array named after a component and followed by int
 * constants that give positions within that array. In every group the index constants cover 0 up
 * to the array length minus one, each exactly once, so the constant named for an attribute picks
 * that attribute's ID. The constants are listed alphabetically by name rather than by index, so a
 * position must be taken from the constant's value, never from where it is declared. Everything is
 * static and final, and no method reads or changes any of it.
 */
package com.cysaria.fetalmonitor;

/**
 * Every array's entries rise from first to last. Across all groups, the 0x7f01 values together
 * fill 0x7f010000 through 0x7f01009b with no gaps and no ID shared between two arrays. Adding an
 * attribute to one group therefore means updating its array, its index constants and every later
 * group's IDs together.
 */
public final class StyleableAttributes {

    /**
     * A one-entry group: its only index constant is 0, which selects 0x7f01003e.
     */
    public static final int[] AddFloatingActionButton = { 0x7f01003e };
    public static final int AddFloatingActionButton_fab_plusIconColor = 0x00000000;
    /**
     * Eight consecutive IDs, 0x7f01002f to 0x7f010036. For example, bnbElevation is index 0 and
     * selects 0x7f01002f, while bnbAutoHideEnabled is index 7 and selects the last entry,
     * 0x7f010036.
     */
    public static final int[] BottomNavigationBar = { 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036 };
    public static final int BottomNavigationBar_bnbActiveColor = 0x00000001;
    public static final int BottomNavigationBar_bnbAnimationDuration = 0x00000004;
    public static final int BottomNavigationBar_bnbAutoHideEnabled = 0x00000007;
    public static final int BottomNavigationBar_bnbBackgroundColor = 0x00000003;
    public static final int BottomNavigationBar_bnbBackgroundStyle = 0x00000006;
    public static final int BottomNavigationBar_bnbElevation = 0x00000000;
    public static final int BottomNavigationBar_bnbInactiveColor = 0x00000002;
    public static final int BottomNavigationBar_bnbMode = 0x00000005;
    /**
     * Eleven consecutive IDs, 0x7f010091 to 0x7f01009b. cardUseCompatPadding is index 4 and
     * cardPreventCornerOverlap is 5, although they are declared in the opposite order. The four
     * side paddings take 7 to 10, and contentPaddingBottom, at 0x0a = 10, selects the last entry,
     * 0x7f01009b.
     */
    public static final int[] CardView = { 0x7f010091, 0x7f010092, 0x7f010093, 0x7f010094, 0x7f010095, 0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b };
    public static final int CardView_cardBackgroundColor = 0x00000000;
    public static final int CardView_cardCornerRadius = 0x00000001;
    public static final int CardView_cardElevation = 0x00000002;
    public static final int CardView_cardMaxElevation = 0x00000003;
    public static final int CardView_cardPreventCornerOverlap = 0x00000005;
    public static final int CardView_cardUseCompatPadding = 0x00000004;
    public static final int CardView_contentPadding = 0x00000006;
    public static final int CardView_contentPaddingBottom = 0x0000000a;
    public static final int CardView_contentPaddingLeft = 0x00000007;
    public static final int CardView_contentPaddingRight = 0x00000008;
    public static final int CardView_contentPaddingTop = 0x00000009;
    /**
     * A two-entry group: cb_color picks 0x7f01008e and cb_pressedRingWidth picks 0x7f01008f.
     */
    public static final int[] CircleButton = { 0x7f01008e, 0x7f01008f };
    public static final int CircleButton_cb_color = 0x00000000;
    public static final int CircleButton_cb_pressedRingWidth = 0x00000001;
    /**
     * condition_hint is index 1 and condition_type is index 0, so taking them in declaration order
     * would swap the two. icon_left is index 2, the last entry, 0x7f01008d.
     */
    public static final int[] ConditionItem = { 0x7f01008b, 0x7f01008c, 0x7f01008d };
    public static final int ConditionItem_condition_hint = 0x00000001;
    public static final int ConditionItem_condition_type = 0x00000000;
    public static final int ConditionItem_icon_left = 0x00000002;
    /**
     * Sixteen IDs, 0x7f010000 to 0x7f01000f, so each index equals the low byte of the ID it
     * selects. For example, rippleColor is 0 and picks 0x7f010000, and clickAfterRipple is 0x0f =
     * 15 and picks 0x7f01000f.
     */
    public static final int[] CustomAttributes = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f };
    public static final int CustomAttributes_animate = 0x0000000d;
    public static final int CustomAttributes_check = 0x00000008;
    public static final int CustomAttributes_checkBoxSize = 0x00000009;
    public static final int CustomAttributes_clickAfterRipple = 0x0000000f;
    public static final int CustomAttributes_iconDrawable = 0x0000000b;
    public static final int CustomAttributes_iconSize = 0x0000000c;
    public static final int CustomAttributes_max = 0x00000003;
    public static final int CustomAttributes_min = 0x00000004;
    public static final int CustomAttributes_progress = 0x00000006;
    public static final int CustomAttributes_ringWidth = 0x00000007;
    public static final int CustomAttributes_rippleBorderRadius = 0x0000000e;
    public static final int CustomAttributes_rippleColor = 0x00000000;
    public static final int CustomAttributes_rippleSpeed = 0x00000001;
    public static final int CustomAttributes_showNumberIndicator = 0x00000002;
    public static final int CustomAttributes_thumbSize = 0x0000000a;
    public static final int CustomAttributes_value = 0x00000005;
    /**
     * Nine IDs, 0x7f010014 to 0x7f01001c. ddunderlineColor is index 0 and selects 0x7f010014, and
     * ddmenuUnselectedIcon is index 8 and selects 0x7f01001c.
     */
    public static final int[] DropDownMenu = { 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
    public static final int DropDownMenu_dddividerColor = 0x00000001;
    public static final int DropDownMenu_ddmaskColor = 0x00000005;
    public static final int DropDownMenu_ddmenuBackgroundColor = 0x00000004;
    public static final int DropDownMenu_ddmenuSelectedIcon = 0x00000007;
    public static final int DropDownMenu_ddmenuTextSize = 0x00000006;
    public static final int DropDownMenu_ddmenuUnselectedIcon = 0x00000008;
    public static final int DropDownMenu_ddtextSelectedColor = 0x00000002;
    public static final int DropDownMenu_ddtextUnselectedColor = 0x00000003;
    public static final int DropDownMenu_ddunderlineColor = 0x00000000;
    /**
     * The first entry, 0x010100c4, lies outside the 0x7f01 run, and android_orientation is index
     * 0, so it selects that entry. The remaining constants, 1 to 5, select 0x7f010047 to
     * 0x7f01004b.
     */
    public static final int[] ExpandableLayout = { 0x010100c4, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b };
    public static final int ExpandableLayout_android_orientation = 0x00000000;
    public static final int ExpandableLayout_el_duration = 0x00000001;
    public static final int ExpandableLayout_el_expanded = 0x00000002;
    public static final int ExpandableLayout_el_parallax = 0x00000003;
    /**
     * Marked deprecated but still part of the group: index 4 selects the fifth entry, 0x7f01004a.
     * Removing it would leave a gap in the 0 to 5 index range while the array keeps six entries.
     */
    @java.lang.Deprecated()
    public static final int ExpandableLayout_el_translate_children = 0x00000004;
    public static final int ExpandableLayout_layout_expandable = 0x00000005;
    /**
     * Five IDs, 0x7f010073 to 0x7f010077. shadowEnabled is index 0 and cornerRadius is index 4,
     * the last entry.
     */
    public static final int[] FButton = { 0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077 };
    public static final int FButton_buttonColor = 0x00000001;
    public static final int FButton_cornerRadius = 0x00000004;
    public static final int FButton_shadowColor = 0x00000002;
    public static final int FButton_shadowEnabled = 0x00000000;
    public static final int FButton_shadowHeight = 0x00000003;
    /**
     * Seven IDs, 0x7f010037 to 0x7f01003d. fab_colorPressed is index 0, ahead of fab_colorDisabled
     * at 1 and fab_colorNormal at 2, and fab_stroke_visible, at 6, selects the last entry.
     */
    public static final int[] FloatingActionButton = { 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d };
    public static final int FloatingActionButton_fab_colorDisabled = 0x00000001;
    public static final int FloatingActionButton_fab_colorNormal = 0x00000002;
    public static final int FloatingActionButton_fab_colorPressed = 0x00000000;
    public static final int FloatingActionButton_fab_icon = 0x00000003;
    public static final int FloatingActionButton_fab_size = 0x00000004;
    public static final int FloatingActionButton_fab_stroke_visible = 0x00000006;
    public static final int FloatingActionButton_fab_title = 0x00000005;
    /**
     * Eight IDs, 0x7f01003f to 0x7f010046, directly after the single AddFloatingActionButton
     * entry. fab_addButtonColorPressed is index 0, and fab_expandDirection, at 7, selects
     * 0x7f010046.
     */
    public static final int[] FloatingActionsMenu = { 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046 };
    public static final int FloatingActionsMenu_fab_addButtonColorNormal = 0x00000001;
    public static final int FloatingActionsMenu_fab_addButtonColorPressed = 0x00000000;
    public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 0x00000003;
    public static final int FloatingActionsMenu_fab_addButtonSize = 0x00000002;
    public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 0x00000004;
    public static final int FloatingActionsMenu_fab_expandDirection = 0x00000007;
    public static final int FloatingActionsMenu_fab_labelStyle = 0x00000005;
    public static final int FloatingActionsMenu_fab_labelsPosition = 0x00000006;
    /**
     * Ten IDs, 0x7f010065 to 0x7f01006e. lv_text is index 0 and selects 0x7f010065, and
     * lv_fill_triangle is index 9 and selects the last entry.
     */
    public static final int[] LabelView = { 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c, 0x7f01006d, 0x7f01006e };
    public static final int LabelView_lv_background_color = 0x00000005;
    public static final int LabelView_lv_fill_triangle = 0x00000009;
    public static final int LabelView_lv_gravity = 0x00000008;
    public static final int LabelView_lv_min_size = 0x00000006;
    public static final int LabelView_lv_padding = 0x00000007;
    public static final int LabelView_lv_text = 0x00000000;
    public static final int LabelView_lv_text_all_caps = 0x00000004;
    public static final int LabelView_lv_text_bold = 0x00000003;
    public static final int LabelView_lv_text_color = 0x00000001;
    public static final int LabelView_lv_text_size = 0x00000002;
    /**
     * Eleven IDs, 0x7f01005a to 0x7f010064. icon_type is index 0, and anim_scale_factor, at 0x0a =
     * 10, selects the last entry, 0x7f010064.
     */
    public static final int[] LikeButton = { 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064 };
    public static final int LikeButton_anim_scale_factor = 0x0000000a;
    public static final int LikeButton_circle_end_color = 0x00000007;
    public static final int LikeButton_circle_start_color = 0x00000006;
    public static final int LikeButton_dots_primary_color = 0x00000004;
    public static final int LikeButton_dots_secondary_color = 0x00000005;
    public static final int LikeButton_icon_size = 0x00000001;
    public static final int LikeButton_icon_type = 0x00000000;
    public static final int LikeButton_is_enabled = 0x00000009;
    public static final int LikeButton_like_drawable = 0x00000002;
    public static final int LikeButton_liked = 0x00000008;
    public static final int LikeButton_unlike_drawable = 0x00000003;
    /**
     * A one-entry group: colorTabIndicator is index 0 and selects 0x7f01002e.
     */
    public static final int[] MaterialTabHost = { 0x7f01002e };
    public static final int MaterialTabHost_colorTabIndicator = 0x00000000;
    /**
     * Ten IDs, 0x7f010078 to 0x7f010081. progress_current is index 0, and
     * progress_text_visibility, at 9, selects 0x7f010081. The reached and unreached settings are
     * interleaved by index rather than grouped by name.
     */
    public static final int[] NumberProgressBar = { 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081 };
    public static final int NumberProgressBar_progress_current = 0x00000000;
    public static final int NumberProgressBar_progress_max = 0x00000001;
    public static final int NumberProgressBar_progress_reached_bar_height = 0x00000004;
    public static final int NumberProgressBar_progress_reached_color = 0x00000003;
    public static final int NumberProgressBar_progress_text_color = 0x00000007;
    public static final int NumberProgressBar_progress_text_offset = 0x00000008;
    public static final int NumberProgressBar_progress_text_size = 0x00000006;
    public static final int NumberProgressBar_progress_text_visibility = 0x00000009;
    public static final int NumberProgressBar_progress_unreached_bar_height = 0x00000005;
    public static final int NumberProgressBar_progress_unreached_color = 0x00000002;
    /**
     * Eleven IDs, 0x7f010023 to 0x7f01002d. rv_alpha is index 0, rv_zoomScale is 9 and
     * rv_zoomParent is 0x0a = 10, so the two zoom settings sit in the reverse of their declared
     * order.
     */
    public static final int[] RippleView = { 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d };
    public static final int RippleView_rv_alpha = 0x00000000;
    public static final int RippleView_rv_centered = 0x00000005;
    public static final int RippleView_rv_color = 0x00000004;
    public static final int RippleView_rv_framerate = 0x00000001;
    public static final int RippleView_rv_rippleDuration = 0x00000002;
    public static final int RippleView_rv_ripplePadding = 0x00000007;
    public static final int RippleView_rv_type = 0x00000006;
    public static final int RippleView_rv_zoom = 0x00000008;
    public static final int RippleView_rv_zoomDuration = 0x00000003;
    public static final int RippleView_rv_zoomParent = 0x0000000a;
    public static final int RippleView_rv_zoomScale = 0x00000009;
    /**
     * Eleven IDs, 0x7f01004f to 0x7f010059. roundColor is index 0, and style, at 0x0a = 10,
     * selects the last entry, 0x7f010059.
     */
    public static final int[] RoundProgressBar = { 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059 };
    public static final int RoundProgressBar_progressColor = 0x00000002;
    public static final int RoundProgressBar_progressWidth = 0x00000004;
    public static final int RoundProgressBar_roundColor = 0x00000000;
    public static final int RoundProgressBar_roundProgressColor = 0x00000001;
    public static final int RoundProgressBar_roundWidth = 0x00000003;
    public static final int RoundProgressBar_round_max = 0x00000008;
    public static final int RoundProgressBar_style = 0x0000000a;
    public static final int RoundProgressBar_text = 0x00000007;
    public static final int RoundProgressBar_textColor = 0x00000005;
    public static final int RoundProgressBar_textIsDisplayable = 0x00000009;
    public static final int RoundProgressBar_textSize = 0x00000006;
    /**
     * A one-entry group: search_hint is index 0 and selects 0x7f010090.
     */
    public static final int[] SearchBar = { 0x7f010090 };
    public static final int SearchBar_search_hint = 0x00000000;
    /**
     * Two entries: the icon constant is index 0 and selects 0x7f010071, and the text constant is
     * index 1 and selects 0x7f010072.
     */
    public static final int[] SettingCenterItemView = { 0x7f010071, 0x7f010072 };
    public static final int SettingCenterItemView_setting_center_item_icon = 0x00000000;
    public static final int SettingCenterItemView_setting_center_item_text = 0x00000001;
    /**
     * Twenty-five IDs. The first 22 lie in the 0x0101 range and are selected by the android_
     * constants, whose values cover 0 to 0x15 exactly once. The last three, 0x7f01004c to
     * 0x7f01004e, are selected by indices 0x16 to 0x18. For example, android_scrollbarStyle is 0
     * and picks 0x0101007f, and isDrawingListUnderStickyHeader is 0x18 = 24 and picks 0x7f01004e.
     */
    public static final int[] StickyListHeadersListView = { 0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100de, 0x010100e0, 0x010100eb, 0x010100fb, 0x010100fc, 0x010100fd, 0x010100fe, 0x01010100, 0x01010101, 0x01010129, 0x0101012a, 0x0101012b, 0x01010226, 0x010102c1, 0x01010335, 0x010103a5, 0x7f01004c, 0x7f01004d, 0x7f01004e };
    public static final int StickyListHeadersListView_android_cacheColorHint = 0x0000000e;
    public static final int StickyListHeadersListView_android_choiceMode = 0x00000011;
    public static final int StickyListHeadersListView_android_clipToPadding = 0x00000008;
    public static final int StickyListHeadersListView_android_divider = 0x0000000f;
    public static final int StickyListHeadersListView_android_dividerHeight = 0x00000010;
    public static final int StickyListHeadersListView_android_drawSelectorOnTop = 0x0000000a;
    public static final int StickyListHeadersListView_android_fadingEdgeLength = 0x00000007;
    public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 0x00000014;
    public static final int StickyListHeadersListView_android_fastScrollEnabled = 0x00000012;
    public static final int StickyListHeadersListView_android_listSelector = 0x00000009;
    public static final int StickyListHeadersListView_android_overScrollMode = 0x00000013;
    public static final int StickyListHeadersListView_android_padding = 0x00000001;
    public static final int StickyListHeadersListView_android_paddingBottom = 0x00000005;
    public static final int StickyListHeadersListView_android_paddingLeft = 0x00000002;
    public static final int StickyListHeadersListView_android_paddingRight = 0x00000004;
    public static final int StickyListHeadersListView_android_paddingTop = 0x00000003;
    public static final int StickyListHeadersListView_android_requiresFadingEdge = 0x00000015;
    public static final int StickyListHeadersListView_android_scrollbarStyle = 0x00000000;
    public static final int StickyListHeadersListView_android_scrollbars = 0x00000006;
    public static final int StickyListHeadersListView_android_scrollingCache = 0x0000000c;
    public static final int StickyListHeadersListView_android_stackFromBottom = 0x0000000b;
    public static final int StickyListHeadersListView_android_transcriptMode = 0x0000000d;
    public static final int StickyListHeadersListView_hasStickyHeaders = 0x00000017;
    public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 0x00000018;
    public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 0x00000016;
    /**
     * Six IDs, 0x7f01001d to 0x7f010022. src is index 0, and tileBackgroundColor, at 5, selects
     * the last entry.
     */
    public static final int[] SubsamplingScaleImageView = { 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022 };
    public static final int SubsamplingScaleImageView_assetName = 0x00000001;
    public static final int SubsamplingScaleImageView_panEnabled = 0x00000002;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00000004;
    public static final int SubsamplingScaleImageView_src = 0x00000000;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x00000005;
    public static final int SubsamplingScaleImageView_zoomEnabled = 0x00000003;
    /**
     * Four IDs, 0x7f010010 to 0x7f010013. titleBarTitle is index 0, and titleBarBackground, at 3,
     * selects 0x7f010013.
     */
    public static final int[] TitleBar = { 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };
    public static final int TitleBar_titleBarBackground = 0x00000003;
    public static final int TitleBar_titleBarLeftImage = 0x00000001;
    public static final int TitleBar_titleBarRightImage = 0x00000002;
    public static final int TitleBar_titleBarTitle = 0x00000000;
    /**
     * Two entries: the icon constant is index 0 and selects 0x7f01006f, and the text constant is
     * index 1 and selects 0x7f010070.
     */
    public static final int[] UserCenterItemView = { 0x7f01006f, 0x7f010070 };
    public static final int UserCenterItemView_user_center_item_icon = 0x00000000;
    public static final int UserCenterItemView_user_center_item_text = 0x00000001;
    /**
     * Nine IDs, 0x7f010082 to 0x7f01008a, the lowercase group name placing it last. awv_textsize
     * is index 0 and selects 0x7f010082, and awv_scaleX is index 8 and selects the last entry,
     * 0x7f01008a.
     */
    public static final int[] androidWheelView = { 0x7f010082, 0x7f010083, 0x7f010084, 0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088, 0x7f010089, 0x7f01008a };
    public static final int androidWheelView_awv_centerTextColor = 0x00000002;
    public static final int androidWheelView_awv_dividerTextColor = 0x00000004;
    public static final int androidWheelView_awv_initialPosition = 0x00000007;
    public static final int androidWheelView_awv_isLoop = 0x00000006;
    public static final int androidWheelView_awv_itemsVisibleCount = 0x00000005;
    public static final int androidWheelView_awv_lineSpace = 0x00000001;
    public static final int androidWheelView_awv_outerTextColor = 0x00000003;
    public static final int androidWheelView_awv_scaleX = 0x00000008;
    public static final int androidWheelView_awv_textsize = 0x00000000;
}
