package com.evlera.android.resources;

/**
 * Stores resources related to the application DS.
 */
public final class R {

    /**
     * Prevents instantiation of class.
     */
    private R() {

    }

    /**
     * Defines resources related to colors.
     */
    public static final class color {

        /**
         * Prevents instantiation of color class.
         */
        private color() {

        }

        public static final int backgroundBottomNavigation = 2131034138;

        public static final int backgroundBottomNavigationTab = 2131034139;

        public static final int backgroundBottomNavigationTabPressed = 2131034140;

        public static final int backgroundButtonContained = 2131034141;

        public static final int backgroundButtonContainedDanger = 2131034142;

        public static final int backgroundButtonContainedDangerPressed = 2131034143;

        public static final int backgroundButtonContainedDisabled = 2131034144;

        public static final int backgroundButtonContainedPressed = 2131034145;

        public static final int backgroundButtonContainedSuccess = 2131034146;

        public static final int backgroundButtonContainedSuccessPressed = 2131034147;

        public static final int backgroundButtonFloating = 2131034148;

        public static final int backgroundButtonFloatingPressed = 2131034149;

        public static final int backgroundButtonOutlined = 2131034150;

        public static final int backgroundButtonOutlinedDanger = 2131034151;

        public static final int backgroundButtonOutlinedDangerPressed = 2131034152;

        public static final int backgroundButtonOutlinedDisabled = 2131034153;
        public static final int backgroundButtonOutlinedPressed = 2131034154;

        public static final int backgroundButtonOutlinedSuccess = 2131034155;

        public static final int backgroundButtonOutlinedSuccessPressed = 2131034156;

        public static final int backgroundButtonText = 2131034157;

        public static final int backgroundButtonTextDanger = 2131034158;

        public static final int backgroundButtonTextDangerPressed = 2131034159;

        public static final int backgroundButtonTextDisabled = 2131034160;

        public static final int backgroundButtonTextPressed = 2131034161;

        public static final int backgroundButtonTextSuccess = 2131034162;

        public static final int backgroundButtonTextSuccessPressed = 2131034163;

        public static final int backgroundNavBarButton = 2131034164;

        public static final int backgroundNavBarButtonPressed = 2131034165;

        public static final int backgroundNavBarOpaque = 2131034166;

        public static final int backgroundNavBarOpaqueIconContainer = 2131034167;

        public static final int backgroundNavBarTransparent = 2131034168;

        public static final int backgroundNavBarTransparentIconContainer = 2131034169;

        public static final int backgroundSnackbar = 2131034170;

        public static final int backgroundSnackbarButton = 2131034171;

        public static final int backgroundSnackbarButtonPressed = 2131034172;

        public static final int backgroundSwitchKnobOff = 2131034173;

        public static final int backgroundSwitchKnobOn = 2131034174;

        public static final int backgroundSwitchRailingOff = 2131034175;

        public static final int backgroundSwitchRailingOn = 2131034176;

        public static final int borderColorButtonOutlined = 2131034181;

        public static final int borderColorButtonOutlinedDanger = 2131034182;

        public static final int borderColorButtonOutlinedDangerPressed = 2131034183;

        public static final int borderColorButtonOutlinedDisabled = 2131034184;

        public static final int borderColorButtonOutlinedPressed = 2131034185;

        public static final int borderColorButtonOutlinedSuccess = 2131034186;

        public static final int borderColorButtonOutlinedSuccessPressed = 2131034187;

        public static final int borderColorSwitchKnobOff = 2131034188;

        public static final int borderColorSwitchKnobOn = 2131034189;

        public static final int borderColorSwitchRailingOff = 2131034190;

        public static final int borderColorSwitchRailingOn = 2131034191;
        public static final int button_color_check_box_states = 2131034198;

        public static final int colorPrimary = 2131034206;

        public static final int colorPrimaryVariant = 2131034207;

        public static final int colorPrimaryVariantApp = 2131034208;

        public static final int colorSecondary = 2131034209;

        public static final int colorSecondary14 = 2131034210;

        public static final int colorVineyards = 2131034211;
        public static final int dividerColor = 2131034267;

        public static final int iconBottomNavigationActivated = 2131034276;

        public static final int iconBottomNavigationInactive = 2131034277;

        public static final int iconButtonContained = 2131034278;

        public static final int iconButtonContainedDanger = 2131034279;

        public static final int iconButtonContainedDangerPressed = 2131034280;

        public static final int iconButtonContainedDisabled = 2131034281;

        public static final int iconButtonContainedPressed = 2131034282;

        public static final int iconButtonContainedSuccess = 2131034283;

        public static final int iconButtonContainedSuccessPressed = 2131034284;

        public static final int iconButtonFloating = 2131034285;

        public static final int iconButtonFloatingPressed = 2131034286;

        public static final int iconButtonOutlined = 2131034287;

        public static final int iconButtonOutlinedDanger = 2131034288;

        public static final int iconButtonOutlinedDangerPressed = 2131034289;

        public static final int iconButtonOutlinedDisabled = 2131034290;

        public static final int iconButtonOutlinedPressed = 2131034291;

        public static final int iconButtonOutlinedSuccess = 2131034292;

        public static final int iconButtonOutlinedSuccessPressed = 2131034293;

        public static final int iconColorBackgroundDarkColor = 2131034294;

        public static final int iconColorBackgroundDarkDanger = 2131034295;

        public static final int iconColorBackgroundDarkNormal = 2131034296;

        public static final int iconColorBackgroundLightColor = 2131034297;

        public static final int iconColorBackgroundLightDanger = 2131034298;

        public static final int iconColorBackgroundLightNormal = 2131034299;

        public static final int iconColorBottomControl = 2131034300;

        public static final int iconColorChipActionDisabled = 2131034301;

        public static final int iconColorChipActionInactive = 2131034302;

        public static final int iconColorChipActionPressed = 2131034303;

        public static final int iconColorChipChoiceActivated = 2131034304;

        public static final int iconColorChipChoiceDisabled = 2131034305;

        public static final int iconColorChipChoiceInactive = 2131034306;

        public static final int iconColorChipChoicePressed = 2131034307;

        public static final int iconColorChipFilterActivated = 2131034308;

        public static final int iconColorChipFilterDisabled = 2131034309;

        public static final int iconColorChipFilterInactive = 2131034310;

        public static final int iconColorChipFilterPressed = 2131034311;

        public static final int iconColorGold = 2131034312;

        public static final int iconColorInputActivated = 2131034313;

        public static final int iconColorInputDisabled = 2131034314;

        public static final int iconColorInputError = 2131034315;

        public static final int iconColorInputIFocused = 2131034316;

        public static final int iconColorInputInactive = 2131034317;

        public static final int iconColorKeyboardKeyInactiveDisabled = 2131034318;

        public static final int iconColorKeyboardKeyInactiveNormal = 2131034319;

        public static final int iconColorKeyboardKeyPressedNormal = 2131034320;

        public static final int iconNavBarOpaque = 2131034321;

        public static final int iconNavBarTransparent = 2131034322;

        public static final int iconSnackbar = 2131034323;
        public static final int icon_color_bottom_navigation_menu_states = 2131034324;
        public static final int icon_color_chip_action_states = 2131034325;
        public static final int icon_color_chip_choice_states = 2131034326;
        public static final int icon_color_chip_filter_states = 2131034328;
        public static final int icon_color_contained_button_states = 2131034329;
        public static final int icon_color_floating_action_button_states = 2131034330;
        public static final int icon_color_outlined_button_states = 2131034331;
        public static final int selection_controls_knob_color_states = 2131034433;
        public static final int selection_controls_railing_color_states = 2131034434;

        public static final int statusBarColor = 2131034436;

        public static final int statusBarColorTransparent = 2131034437;
        public static final int stroke_color_button_outlined_states = 2131034438;
        public static final int stroke_color_chip_action_states = 2131034439;
        public static final int stroke_color_chip_choice_states = 2131034440;
        public static final int stroke_color_chip_filter_states = 2131034442;

        public static final int surfaceColorBackgroundColor = 2131034443;

        public static final int surfaceColorBackgroundDark = 2131034444;

        public static final int surfaceColorBackgroundDarkDivider = 2131034445;

        public static final int surfaceColorBackgroundLight = 2131034446;

        public static final int surfaceColorBackgroundLightDivider = 2131034447;

        public static final int surfaceColorBottomControl = 2131034448;

        public static final int surfaceColorChipActionBackgroundDisabled = 2131034449;

        public static final int surfaceColorChipActionBackgroundInactive = 2131034450;

        public static final int surfaceColorChipActionBackgroundPressed = 2131034451;

        public static final int surfaceColorChipActionBorderDisabled = 2131034452;

        public static final int surfaceColorChipActionBorderInactive = 2131034453;

        public static final int surfaceColorChipActionBorderPressed = 2131034454;

        public static final int surfaceColorChipChoiceBackgroundActivated = 2131034455;

        public static final int surfaceColorChipChoiceBackgroundDisabled = 2131034456;

        public static final int surfaceColorChipChoiceBackgroundInactive = 2131034457;

        public static final int surfaceColorChipChoiceBackgroundPressed = 2131034458;

        public static final int surfaceColorChipChoiceBorderActivated = 2131034459;

        public static final int surfaceColorChipChoiceBorderDisabled = 2131034460;

        public static final int surfaceColorChipChoiceBorderInactive = 2131034461;

        public static final int surfaceColorChipChoiceBorderPressed = 2131034462;

        public static final int surfaceColorChipFilterBackgroundActivated = 2131034463;

        public static final int surfaceColorChipFilterBackgroundDisabled = 2131034464;

        public static final int surfaceColorChipFilterBackgroundInactive = 2131034465;

        public static final int surfaceColorChipFilterBackgroundPressed = 2131034466;

        public static final int surfaceColorChipFilterBorderActivated = 2131034467;

        public static final int surfaceColorChipFilterBorderDisabled = 2131034468;

        public static final int surfaceColorChipFilterBorderInactive = 2131034469;

        public static final int surfaceColorChipFilterBorderPressed = 2131034470;

        public static final int surfaceColorCursor = 2131034471;

        public static final int surfaceColorDialog = 2131034472;

        public static final int surfaceColorGold = 2131034473;

        public static final int surfaceColorInpuBordertInactive = 2131034474;

        public static final int surfaceColorInputBackgroundActivated = 2131034475;

        public static final int surfaceColorInputBackgroundDisabled = 2131034476;

        public static final int surfaceColorInputBackgroundError = 2131034477;

        public static final int surfaceColorInputBackgroundInactive = 2131034478;

        public static final int surfaceColorInputBorderActivated = 2131034479;

        public static final int surfaceColorInputBorderDisabled = 2131034480;

        public static final int surfaceColorInputBorderError = 2131034481;

        public static final int surfaceColorInputIBackgroundFocused = 2131034482;

        public static final int surfaceColorInputIBorderFocused = 2131034483;

        public static final int surfaceColorKeyboard = 2131034484;

        public static final int surfaceColorKeyboardKeyInactive = 2131034485;

        public static final int surfaceColorKeyboardKeyPressed = 2131034486;

        public static final int surfaceColorListIcon = 2131034487;

        public static final int surfaceColorListPressed = 2131034488;

        public static final int surfaceColorListResting = 2131034489;

        public static final int surfaceColorProductPrimary = 2131034490;

        public static final int surfaceColorScrim = 2131034491;

        public static final int surfaceColorStepperIndicatorActivated = 2131034492;

        public static final int surfaceColorStepperIndicatorResting = 2131034493;

        public static final int surfaceColorTabsNeutral = 2131034494;

        public static final int surfaceColorTabsNeutralDivider = 2131034495;

        public static final int surfaceColorTabsNeutralTabActivated = 2131034496;

        public static final int surfaceColorTabsNeutralTabInactive = 2131034497;

        public static final int surfaceColorTabsNeutralTabPressed = 2131034498;

        public static final int surfaceColorTabsProduct = 2131034499;

        public static final int surfaceColorTabsProductDivider = 2131034500;

        public static final int surfaceColorTabsProductTabActivated = 2131034501;

        public static final int surfaceColorTabsProductTabInactive = 2131034502;

        public static final int surfaceColorTabsProductTabPressed = 2131034503;
        public static final int surface_button_contained_states = 2131034504;
        public static final int surface_color_chip_action_states = 2131034505;
        public static final int surface_color_chip_choice_states = 2131034506;
        public static final int surface_color_chip_filter_states = 2131034507;

        public static final int textColorBackgroundDarkDanger = 2131034516;

        public static final int textColorBackgroundDarkDisabled = 2131034517;

        public static final int textColorBackgroundDarkHighEmphasis = 2131034518;

        public static final int textColorBackgroundDarkInfo = 2131034519;

        public static final int textColorBackgroundDarkMediumEmphasis = 2131034520;

        public static final int textColorBackgroundDarkSuccess = 2131034521;

        public static final int textColorBackgroundDarkWarning = 2131034522;

        public static final int textColorBackgroundLightDanger = 2131034523;

        public static final int textColorBackgroundLightDisabled = 2131034524;

        public static final int textColorBackgroundLightHighEmphasis = 2131034525;

        public static final int textColorBackgroundLightInfo = 2131034526;

        public static final int textColorBackgroundLightMediumEmphasis = 2131034527;

        public static final int textColorBackgroundLightPrimary = 2131034528;

        public static final int textColorBackgroundLightSuccess = 2131034529;

        public static final int textColorBackgroundLightWarning = 2131034530;

        public static final int textColorBottomControlHighEmphasis = 2131034531;

        public static final int textColorBottomControlMediumEmphasis = 2131034532;

        public static final int textColorBottomNavigationActivated = 2131034533;

        public static final int textColorBottomNavigationInactive = 2131034534;

        public static final int textColorButtonContained = 2131034535;

        public static final int textColorButtonContainedDanger = 2131034536;

        public static final int textColorButtonContainedDangerPressed = 2131034537;

        public static final int textColorButtonContainedDisabled = 2131034538;

        public static final int textColorButtonContainedPressed = 2131034539;

        public static final int textColorButtonContainedSuccess = 2131034540;

        public static final int textColorButtonContainedSuccessPressed = 2131034541;

        public static final int textColorButtonFloating = 2131034542;

        public static final int textColorButtonFloatingPressed = 2131034543;

        public static final int textColorButtonOutlined = 2131034544;

        public static final int textColorButtonOutlinedDanger = 2131034545;

        public static final int textColorButtonOutlinedDangerPressed = 2131034546;

        public static final int textColorButtonOutlinedDisabled = 2131034547;

        public static final int textColorButtonOutlinedPressed = 2131034548;

        public static final int textColorButtonOutlinedSuccess = 2131034549;

        public static final int textColorButtonOutlinedSuccessPressed = 2131034550;

        public static final int textColorButtonText = 2131034551;

        public static final int textColorButtonTextDanger = 2131034552;

        public static final int textColorButtonTextDangerPressed = 2131034553;

        public static final int textColorButtonTextDisabled = 2131034554;

        public static final int textColorButtonTextPressed = 2131034555;

        public static final int textColorButtonTextSuccess = 2131034556;

        public static final int textColorButtonTextSuccessPressed = 2131034557;

        public static final int textColorChipActionDisabled = 2131034558;

        public static final int textColorChipActionInactive = 2131034559;

        public static final int textColorChipActionPressed = 2131034560;

        public static final int textColorChipChoiceActivated = 2131034561;

        public static final int textColorChipChoiceDisabled = 2131034562;

        public static final int textColorChipChoiceInactive = 2131034563;

        public static final int textColorChipChoicePressed = 2131034564;

        public static final int textColorChipFilterActivated = 2131034565;

        public static final int textColorChipFilterDisabled = 2131034566;

        public static final int textColorChipFilterInactive = 2131034567;

        public static final int textColorChipFilterPressed = 2131034568;

        public static final int textColorInputActivatedHelper = 2131034569;

        public static final int textColorInputActivatedLabel = 2131034570;

        public static final int textColorInputActivatedValue = 2131034571;

        public static final int textColorInputDisabledHelper = 2131034572;

        public static final int textColorInputDisabledLabel = 2131034573;

        public static final int textColorInputDisabledPlaceholder = 2131034574;

        public static final int textColorInputErrorHelper = 2131034575;

        public static final int textColorInputErrorLabel = 2131034576;

        public static final int textColorInputErrorPlaceholder = 2131034577;

        public static final int textColorInputErrorValue = 2131034578;

        public static final int textColorInputFocusedHelper = 2131034579;

        public static final int textColorInputFocusedLabel = 2131034580;

        public static final int textColorInputFocusedPlaceholder = 2131034581;

        public static final int textColorInputFocusedValue = 2131034582;

        public static final int textColorInputInactiveHelper = 2131034583;

        public static final int textColorInputInactiveLabel = 2131034584;

        public static final int textColorInputInactivePlaceholder = 2131034585;

        public static final int textColorKeyboardKeyInactive = 2131034586;

        public static final int textColorKeyboardKeyPressed = 2131034587;

        public static final int textColorNavBarButton = 2131034588;

        public static final int textColorNavBarButtonPressed = 2131034589;

        public static final int textColorNavBarOpaque = 2131034590;

        public static final int textColorSnackbar = 2131034591;

        public static final int textColorSnackbarButton = 2131034592;

        public static final int textColorSnackbarButtonPressed = 2131034593;

        public static final int textColorTabsNeutralTabActivated = 2131034594;

        public static final int textColorTabsNeutralTabInactive = 2131034595;

        public static final int textColorTabsNeutralTabPressed = 2131034596;

        public static final int textColorTabsProductTabActivated = 2131034597;

        public static final int textColorTabsProductTabInactive = 2131034598;

        public static final int textColorTabsProductTabPressed = 2131034599;
        public static final int text_color_bottom_navigation_menu_states = 2131034600;
        public static final int text_color_button_contained_states = 2131034601;
        public static final int text_color_button_outlined_states = 2131034602;
        public static final int text_color_button_snackbar_states = 2131034603;
        public static final int text_color_button_text_states = 2131034604;
        public static final int text_color_chip_action_states = 2131034605;
        public static final int text_color_chip_choice_states = 2131034606;
        public static final int text_color_chip_filter_states = 2131034608;
        public static final int text_color_extended_floating_action_button_states = 2131034609;
        public static final int text_color_tab_states = 2131034610;
    }

    /**
     * Defines resources related to dimensions.
     */
    public static final class dimen {

        /**
         * Prevents instantiation of dimen class.
         */
        private dimen() {

        }

        public static final int card_corner_radius = 2131099728;

        public static final int corne_radius_snackbar_button = 2131099740;

        public static final int corner_radius_button_contained = 2131099741;

        public static final int corner_radius_button_outlined = 2131099742;

        public static final int corner_radius_button_text = 2131099743;

        public static final int corner_radius_chip_action = 2131099744;

        public static final int corner_radius_chip_choice = 2131099745;

        public static final int corner_radius_chip_filter = 2131099746;

        public static final int corner_radius_dialog_progress = 2131099747;

        public static final int corner_radius_search_bar = 2131099748;

        public static final int corner_radius_snackbar = 2131099749;

        public static final int corner_radius_text_input = 2131099750;

        public static final int corner_radius_text_select = 2131099751;

        public static final int default_corner_radius = 2131099758;

        public static final int dialog_progress_bar_size = 2131099806;

        public static final int elevation_bottom_control = 2131099810;

        public static final int elevation_bottom_navigation_menu = 2131099811;

        public static final int elevation_navigation_bar = 2131099812;

        public static final int icon_size_bottom_navigation_menu = 2131099828;

        public static final int icon_size_button_icon = 2131099829;

        public static final int icon_size_chip_action = 2131099830;

        public static final int icon_size_chip_choice = 2131099831;

        public static final int icon_size_chip_filter = 2131099832;

        public static final int inset_button_contained = 2131099833;

        public static final int inset_button_outlined = 2131099834;

        public static final int inset_button_text = 2131099835;

        public static final int status_bar_height = 2131100056;

        public static final int stroke_width_chip_action = 2131100057;

        public static final int stroke_width_chip_choice = 2131100058;

        public static final int stroke_width_chip_filter = 2131100059;

        public static final int winery_list_spacing = 2131100071;
    }

    /**
     * Defines resources related to fonts.
     */
    public static final class font {

        /**
         * Prevents instantiation of font class.
         */
        private font() {

        }

        public static final int roboto_bold = 2131230720;
        public static final int roboto_regular = 2131230721;
    }

    /**
     * Defines resources related icons and other images.
     */
    public static final class drawable {

        /**
         * Prevents instantiation of drawable class.
         */
        private drawable() {

        }

        public static final int ic_logo_slipka = 2131165352;
        public static final int splash_background = 2131165439;
    }

    /**
     * Defines resources related to styles.
     */
    public static final class style {

        /**
         * Prevents instantiation of style class.
         */
        private style() {

        }

        public static final int AppTheme = 2131951624;
        public static final int BodyLarge = 2131951841;
        public static final int BodyNormalEmphasized = 2131951842;
        public static final int BodySmall = 2131951843;
        public static final int BodySmallEmphasized = 2131951844;
        public static final int BottomNavigationMenu = 2131951858;
        public static final int ButtonLarge = 2131951860;
        public static final int CheckBox = 2131951864;
        public static final int ChipActionStyle = 2131951866;
        public static final int ChipChoiceStyle = 2131951867;
        public static final int ChipFilterStyle = 2131951868;
        public static final int ContainedButton = 2131951870;
        public static final int ContainedButtonWithEndIcon = 2131951871;
        public static final int ContainedButtonWithStartIcon = 2131951872;
        public static final int ContainedIconButton = 2131951873;
        public static final int ContainedMiniButton = 2131951874;
        public static final int ContainedTallButton = 2131951875;
        public static final int ContainedTallButtonWithEndIcon = 2131951876;
        public static final int ContainedTallButtonWithStartIcon = 2131951877;
        public static final int ContainedTallIconButton = 2131951878;
        public static final int DactylTextInputStyle = 2131951879;
        public static final int DactylTextSelectStyle = 2131951880;
        public static final int DarkDivider = 2131951881;
        public static final int DialogTheme = 2131951891;
        public static final int ErrorBodyLarge = 2131951894;
        public static final int ExtendedFloatingActionMiniButton = 2131951895;
        public static final int FloatingActionButton = 2131951896;
        public static final int FloatingActionMiniButton = 2131951897;
        public static final int HeadlineLarge = 2131951898;
        public static final int HeadlineNormal = 2131951899;
        public static final int HeadlineSmall = 2131951900;
        public static final int LightDivider = 2131951901;
        public static final int NavigationBarOpaqueStyle = 2131951928;
        public static final int NavigationBarOpaqueTheme = 2131951929;
        public static final int NavigationBarTransparentStyle = 2131951930;
        public static final int NavigationBarTransparentTheme = 2131951931;
        public static final int OutlinedButton = 2131951932;
        public static final int OutlinedButtonWithEndIcon = 2131951933;
        public static final int OutlinedButtonWithStartIcon = 2131951934;
        public static final int OutlinedIconButton = 2131951935;
        public static final int OutlinedMiniButton = 2131951936;
        public static final int OutlinedTallButton = 2131951937;
        public static final int OutlinedTallButtonWithEndIcon = 2131951938;
        public static final int OutlinedTallButtonWithStartIcon = 2131951939;
        public static final int OutlinedTallIconButton = 2131951940;
        public static final int OverlineLarge = 2131951941;
        public static final int ProgressLayout = 2131951956;
        public static final int SelectionControls = 2131951986;
        public static final int SplashTheme = 2131952008;
        public static final int TabLayout = 2131952009;
        public static final int TabTextAppearance = 2131952010;
        public static final int TextButton = 2131952105;
        public static final int TextMiniButton = 2131952106;
        public static final int TextStyleBodyLargeEmphasized = 2131952107;
        public static final int TextStyleBodyNormalRegular = 2131952108;
        public static final int TextStyleBottomNavigationTitle = 2131952109;
        public static final int TextStyleButtonContainedLabel = 2131952110;
        public static final int TextStyleButtonContainedMiniLabel = 2131952111;
        public static final int TextStyleButtonNormal = 2131952112;
        public static final int TextStyleButtonOutlineddLabel = 2131952113;
        public static final int TextStyleButtonOutlineddMiniLabel = 2131952114;
        public static final int TextStyleButtonSmall = 2131952115;
        public static final int TextStyleButtonTextLabel = 2131952116;
        public static final int TextStyleButtonTextMiniLabel = 2131952117;
        public static final int TextStyleChipLabel = 2131952118;
        public static final int TextStyleNavBarButton = 2131952119;
        public static final int TextStyleNavBarTitle = 2131952120;
        public static final int TextStyleOverlineNormal = 2131952121;
        public static final int TextStyleSnackbarLabel = 2131952122;
        public static final int TimePickerTheme = 2131952247;
        public static final int WhiteAppBar = 2131952248;
        public static final int WhiteTheme = 2131952249;
        public static final int dialogButtonStyle = 2131952438;
        public static final int dialogTitleStyle = 2131952439;
    }

    /**
     * Defines resources to define ids.
     */
    public static final class id {

        /**
         * Prevents instantiation of id class.
         */
        private id() {

        }

        public static final int automatic = 2131296357;
        public static final int clear_text = 2131296403;
        public static final int custom = 2131296424;
        public static final int email = 2131296490;
        public static final int none = 2131296630;
        public static final int number = 2131296636;
        public static final int onDemand = 2131296642;
        public static final int password = 2131296655;
        public static final int password_toggle = 2131296656;
        public static final int personName = 2131296661;
        public static final int phone = 2131296662;
        public static final int text = 2131296780;
        public static final int textCapitalizeWords = 2131296782;
        public static final int textMultiLine = 2131296784;
    }

    /**
     * Defines dactyl styleable properties.
     */
    public static final class styleable {

        /**
         * Prevents instantiation of styleable class.
         */
        private styleable() {

        }

        /**
         * <p>Attributes declaration for custom dactyl text input element.</p>
         *
         * @see #DactylTextInput_android_label
         * @see #DactylTextInput_boxStrokeColor
         * @see #DactylTextInput_endIconDrawable
         * @see #DactylTextInput_endIconModes
         * @see #DactylTextInput_endIconTintColor
         * @see #DactylTextInput_errorMessage
         * @see #DactylTextInput_helpText
         * @see #DactylTextInput_hintAnimationEnabled
         * @see #DactylTextInput_hintEnabled
         * @see #DactylTextInput_hintText
         * @see #DactylTextInput_hintTextAppearance
         * @see #DactylTextInput_hintTextColor
         * @see #DactylTextInput_imeOptions
         * @see #DactylTextInput_inputTextColor
         * @see #DactylTextInput_inputType
         * @see #DactylTextInput_labelStyle
         * @see #DactylTextInput_lines
         * @see #DactylTextInput_maxLines
         * @see #DactylTextInput_minHeight
         * @see #DactylTextInput_minLines
         * @see #DactylTextInput_placeholderText
         * @see #DactylTextInput_placeholderTextAppearance
         * @see #DactylTextInput_placeholderTextColor
         * @see #DactylTextInput_prefixText
         * @see #DactylTextInput_prefixTextAppearance
         * @see #DactylTextInput_prefixTextColor
         * @see #DactylTextInput_selectEnd
         * @see #DactylTextInput_selectEndMinWidth
         * @see #DactylTextInput_selectStart
         * @see #DactylTextInput_selectStartMinWidth
         * @see #DactylTextInput_showErrorOnEmpty
         * @see #DactylTextInput_startIconDrawable
         * @see #DactylTextInput_startIconTintColor
         * @see #DactylTextInput_suffixText
         * @see #DactylTextInput_suffixTextAppearance
         * @see #DactylTextInput_suffixTextColor
         * @see #DactylTextInput_validationMode
         */
        public static final int[] DactylTextInput = {
                android.R.attr.label, R.attr.boxStrokeColor, R.attr.endIconDrawable, R.attr.endIconModes,
                R.attr.endIconTintColor, R.attr.errorMessage, R.attr.helpText, R.attr.hintAnimationEnabled,
                R.attr.hintEnabled, R.attr.hintText, R.attr.hintTextAppearance, R.attr.hintTextColor,
                R.attr.imeOptions, R.attr.inputTextColor, R.attr.inputType, R.attr.labelStyle,
                R.attr.lines, R.attr.maxLines, R.attr.minHeight, R.attr.minLines,
                R.attr.placeholderText, R.attr.placeholderTextAppearance, R.attr.placeholderTextColor,
                R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor,
                R.attr.selectEnd, R.attr.selectEndMinWidth, R.attr.selectStart, R.attr.selectStartMinWidth,
                R.attr.showErrorOnEmpty, R.attr.startIconDrawable, R.attr.startIconTintColor,
                R.attr.suffixText, R.attr.suffixTextAppearance, R.attr.suffixTextColor, R.attr.validationMode};
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#label}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_android_label = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#boxStrokeColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_boxStrokeColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#endIconDrawable}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_endIconDrawable = 2;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#endIconModes}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_endIconModes = 3;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#endIconTintColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_endIconTintColor = 4;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#errorMessage}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_errorMessage = 5;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#helpText}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_helpText = 6;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#hintAnimationEnabled}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_hintAnimationEnabled = 7;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#hintEnabled}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_hintEnabled = 8;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#hintText}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_hintText = 9;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#hintTextAppearance}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_hintTextAppearance = 10;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#hintTextColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_hintTextColor = 11;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#imeOptions}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_imeOptions = 12;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#inputTextColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_inputTextColor = 13;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#inputType}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_inputType = 14;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#labelStyle}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_labelStyle = 15;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#lines}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_lines = 16;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#maxLines}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_maxLines = 17;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#minHeight}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_minHeight = 18;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#minLines}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_minLines = 19;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#placeholderText}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_placeholderText = 20;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#placeholderTextAppearance}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_placeholderTextAppearance = 21;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#placeholderTextColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_placeholderTextColor = 22;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#prefixText}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_prefixText = 23;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#prefixTextAppearance}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_prefixTextAppearance = 24;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#prefixTextColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_prefixTextColor = 25;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectEnd}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_selectEnd = 26;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectEndMinWidth}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_selectEndMinWidth = 27;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectStart}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_selectStart = 28;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectStartMinWidth}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_selectStartMinWidth = 29;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#showErrorOnEmpty}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_showErrorOnEmpty = 30;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#startIconDrawable}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_startIconDrawable = 31;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#startIconTintColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_startIconTintColor = 32;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#suffixText}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_suffixText = 33;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#suffixTextAppearance}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_suffixTextAppearance = 34;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#suffixTextColor}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_suffixTextColor = 35;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#validationMode}
         * attribute's value can be found in the {@link #DactylTextInput} array.</p>
         */
        public static final int DactylTextInput_validationMode = 36;
        /**
         * <p>Attributes declaration for custom dactyl text select element.</p>
         *
         * @see #DactylTextSelect_android_label
         * @see #DactylTextSelect_endIconDrawable
         * @see #DactylTextSelect_errorMessage
         * @see #DactylTextSelect_helpText
         * @see #DactylTextSelect_labelStyle
         * @see #DactylTextSelect_selectedText
         * @see #DactylTextSelect_selectedTextColorStateList
         * @see #DactylTextSelect_showErrorOnEmpty
         * @see #DactylTextSelect_startIconDrawable
         */
        public static final int[] DactylTextSelect = {
                android.R.attr.label, R.attr.endIconDrawable, R.attr.errorMessage, R.attr.helpText,
                R.attr.labelStyle, R.attr.selectedText, R.attr.selectedTextColorStateList,
                R.attr.showErrorOnEmpty, R.attr.startIconDrawable};
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#label}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_android_label = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#endIconDrawable}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_endIconDrawable = 1;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#errorMessage}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_errorMessage = 2;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#helpText}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_helpText = 3;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#labelStyle}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_labelStyle = 4;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectedText}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_selectedText = 5;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#selectedTextColorStateList}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_selectedTextColorStateList = 6;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#showErrorOnEmpty}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_showErrorOnEmpty = 7;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#startIconDrawable}
         * attribute's value can be found in the {@link #DactylTextSelect} array.</p>
         */
        public static final int DactylTextSelect_startIconDrawable = 8;
        /**
         * <p>Attributes declaration for custom dactyl bottom control element.</p>
         *
         * @see #DactylBottomControl_buttonIcon
         * @see #DactylBottomControl_buttonText
         * @see #DactylBottomControl_description
         * @see #DactylBottomControl_shadowOnTop
         */
        public static final int[] DactylBottomControl = {
                R.attr.buttonIcon, R.attr.buttonText, R.attr.description, R.attr.shadowOnTop};
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#buttonIcon}
         * attribute's value can be found in the {@link #DactylBottomControl} array.</p>
         */
        public static final int DactylBottomControl_buttonIcon = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#buttonText}
         * attribute's value can be found in the {@link #DactylBottomControl} array.</p>
         */
        public static final int DactylBottomControl_buttonText = 1;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#description}
         * attribute's value can be found in the {@link #DactylBottomControl} array.</p>
         */
        public static final int DactylBottomControl_description = 2;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#shadowOnTop}
         * attribute's value can be found in the {@link #DactylBottomControl} array.</p>
         */
        public static final int DactylBottomControl_shadowOnTop = 3;
        /**
         * <p>Attributes declaration for custom dactyl search bar element.</p>
         *
         * @see #DactylSearchBar_placeholderText
         * @see #DactylSearchBar_startIconDrawable
         */
        public static final int[] DactylSearchBar = {
                R.attr.placeholderText, R.attr.startIconDrawable};
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#placeholderText}
         * attribute's value can be found in the {@link #DactylSearchBar} array.</p>
         */
        public static final int DactylSearchBar_placeholderText = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#startIconDrawable}
         * attribute's value can be found in the {@link #DactylSearchBar} array.</p>
         */
        public static final int DactylSearchBar_startIconDrawable = 1;
        /**
         * <p>Attributes declaration for custom progres layout element.</p>
         *
         * @see #ProgressLayout_alpha
         * @see #ProgressLayout_backgroundOverlayColor
         * @see #ProgressLayout_text
         */
        public static final int[] ProgressLayout = {
                R.attr.alpha, R.attr.backgroundOverlayColor, R.attr.text};
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#alpha}
         * attribute's value can be found in the {@link #ProgressLayout} array.</p>
         */
        public static final int ProgressLayout_alpha = 0;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#backgroundOverlayColor}
         * attribute's value can be found in the {@link #ProgressLayout} array.</p>
         */
        public static final int ProgressLayout_backgroundOverlayColor = 1;
        /**
         * <p>This symbol is the offset where the {@link com.evlera.android.resources.R.attr#text}
         * attribute's value can be found in the {@link #ProgressLayout} array.</p>
         */
        public static final int ProgressLayout_text = 2;
    }

    /**
     * Defines resources related to custom attributes.
     */
    public static final class attr {

        /**
         * Prevents instantiation of attr class.
         */
        private attr() {

        }

        public static final int alpha = 2130903081;
        public static final int backgroundOverlayColor = 2130903108;
        public static final int boxStrokeColor = 2130903148;
        public static final int buttonIcon = 2130903160;
        public static final int buttonText = 2130903166;
        public static final int description = 2130903325;

        public static final int endIconDrawable = 2130903377;

        public static final int endIconModes = 2130903379;

        public static final int endIconTintColor = 2130903381;

        public static final int errorMessage = 2130903392;

        public static final int helpText = 2130903461;

        public static final int hintAnimationEnabled = 2130903469;

        public static final int hintEnabled = 2130903470;

        public static final int hintText = 2130903471;

        public static final int hintTextAppearance = 2130903472;

        public static final int hintTextColor = 2130903473;

        public static final int imeOptions = 2130903490;

        public static final int inputTextColor = 2130903493;

        public static final int inputType = 2130903494;

        public static final int labelStyle = 2130903526;
        public static final int lines = 2130903603;
        public static final int maxLines = 2130903649;
        public static final int minHeight = 2130903671;
        public static final int minLines = 2130903672;

        public static final int placeholderText = 2130903733;

        public static final int placeholderTextAppearance = 2130903734;

        public static final int placeholderTextColor = 2130903735;

        public static final int prefixText = 2130903746;

        public static final int prefixTextAppearance = 2130903747;

        public static final int prefixTextColor = 2130903748;
        public static final int selectEnd = 2130903782;

        public static final int selectEndMinWidth = 2130903783;

        public static final int selectStart = 2130903784;

        public static final int selectStartMinWidth = 2130903785;

        public static final int selectedText = 2130903795;

        public static final int selectedTextColorStateList = 2130903797;

        public static final int shadowOnTop = 2130903801;

        public static final int showErrorOnEmpty = 2130903809;

        public static final int startIconDrawable = 2130903834;

        public static final int startIconTintColor = 2130903836;

        public static final int suffixText = 2130903855;

        public static final int suffixTextAppearance = 2130903856;

        public static final int suffixTextColor = 2130903857;
        public static final int text = 2130903895;
        public static final int validationMode = 2130903994;
    }
}
