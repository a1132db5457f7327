/*
 * Resolves this module's layout resource ids to data binding classes. A static table turns each
 * layout id into a local code. getDataBinder splits the codes into blocks of 50 and hands the code
 * and the root view's tag to one of two create methods. Each builds the binding only when the tag
 * is exactly "layout/<name>_0" for that layout, and throws otherwise. Ids missing from the table
 * give null. getLayoutId goes the other way, from a tag to an id, by reflection on R.layout.
 * collectDependencies names two further mappers, and BindingNames turns binding variable ids back
 * into names.
 */
package de.bravara.pvplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityForceUpdateBindingImpl;
import unnamed.ActivityLoginBindingImpl;
import unnamed.ActivityMainBindingImpl;
import unnamed.AggregierterWertDiagrammBindingImpl;
import unnamed.AutarkieViewBindingImpl;
import unnamed.CourseBoxItemBindingImpl;
import unnamed.CourseChartBinding;
import unnamed.CourseChartHourItemBinding;
import unnamed.DashboardFlowerCircleBindingImpl;
import unnamed.DashboardFlowerLineConnectionBindingImpl;
import unnamed.DashboardFragmentBinding;
import unnamed.DashboardPercentValuesBinding;
import unnamed.ErrorNoConnectionBindingImpl;
import unnamed.FragmentDataPrivacyBindingImpl;
import unnamed.FragmentDeleteDataBindingImpl;
import unnamed.FragmentDrawerMenuBindingImpl;
import unnamed.FragmentErsparnisZeitraumBindingImpl;
import unnamed.FragmentErsparnisseBindingImpl;
import unnamed.FragmentGeschenkeBindingImpl;
import unnamed.FragmentGeschenkeMonatBindingImpl;
import unnamed.FragmentInformationDialogBindingImpl;
import unnamed.FragmentListBindingImpl;
import unnamed.FragmentListWithBannerBindingImpl;
import unnamed.FragmentListWithButtonBelowBindingImpl;
import unnamed.FragmentListWithTopBannerBindingImpl;
import unnamed.FragmentProfilPasswortAendernBindingImpl;
import unnamed.FragmentRechnungBindingImpl;
import unnamed.FragmentSupportBindingImpl;
import unnamed.FragmentTarifBindingImpl;
import unnamed.FragmentKontoBindingImpl;
import unnamed.RecyclerViewBindingImpl;
import unnamed.FragmentRechnungenBindingImpl;
import unnamed.FragmentTermineBindingImpl;
import unnamed.FragmentWebViewBindingImpl;
import unnamed.FragmentZeitraumPagerBindingImpl;
import unnamed.GeschenkeBinding;
import unnamed.ItemDeleteDataBindingImpl;
import unnamed.ItemMenuBigBindingImpl;
import unnamed.ItemMenuSmallBindingImpl;
import unnamed.LayoutLoadingIndicatorBindingImpl;
import unnamed.LayoutNoDataSelectedBindingImpl;
import unnamed.LinearTextBinding;
import unnamed.LinkViewBindingImpl;
import unnamed.ListItemButtonBindingImpl;
import unnamed.ListItemErsparnisEintragBindingImpl;
import unnamed.ListItemErsparnisSummeBindingImpl;
import unnamed.ListItemLabeledValueBindingImpl;
import unnamed.ListItemLabeledValueVerticalBindingImpl;
import unnamed.ListItemTerminBindingImpl;
import unnamed.ListItemTerminYearBindingImpl;
import unnamed.ListItemTitleBindingImpl;
import unnamed.ListWithBannerItemBindingImpl;
import unnamed.ListWithBannerTitleItemBindingImpl;
import unnamed.LoginBinding;
import unnamed.LoginFormBindingImpl;
import unnamed.SectionRecyclerBinding;
import unnamed.SolarplusMitLogoBindingImpl;
import unnamed.ViewGeschenkeJahrRowBindingImpl;
import unnamed.ViewGeschenkeMonatRowBindingImpl;
import unnamed.ViewGeschenkeMonthCellBindingImpl;
import unnamed.ViewGeschenkeYearCellBindingImpl;
import unnamed.ViewListInsideCardBindingImpl;
import unnamed.ViewRechnungBindingImpl;
import unnamed.ViewRechnungListeBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. Each layout gets a local code
 * from 1 to 64. getDataBinder relies on these codes staying contiguous and on the block size
 * of 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0: SparseIntArray.get gives 0 for an unknown key, and both getDataBinders
   * treat 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 1;

  /**
   * Codes must stay distinct: two equal constants would be duplicate case labels in the create
   * methods, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_AGGREGIERTERWERTDIAGRAMM = 4;

  private static final int LAYOUT_AUTARKIEVIEW = 5;

  /**
   * Code 6 is bound by SectionRecyclerBinding, not by a class named after chart_value_header. Look
   * up the case label, not the class name, to find a layout's binding class.
   */
  private static final int LAYOUT_CHARTVALUEHEADER = 6;

  private static final int LAYOUT_COURSEBOXITEM = 7;

  private static final int LAYOUT_DASHBOARDFLOWERCIRCLE = 8;

  private static final int LAYOUT_DASHBOARDFLOWERLINECONNECTION = 9;

  /**
   * Code 10, dashboard_top_percent_values, is bound by DashboardPercentValuesBinding.
   */
  private static final int LAYOUT_DASHBOARDTOPPERCENTVALUES = 10;

  private static final int LAYOUT_ERRORNOCONNECTION = 11;

  /**
   * Code 12 is the value of two layoutCodes keys, fragment_course_chart and course_chart_layout,
   * and both lead to a CourseChartBinding.
   */
  private static final int LAYOUT_FRAGMENTCOURSECHART = 12;

  /**
   * Code 13, fragment_dashboard, is bound by DashboardFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 13;

  private static final int LAYOUT_FRAGMENTDATAPRIVACY = 14;

  private static final int LAYOUT_FRAGMENTDELETEDATA = 15;

  private static final int LAYOUT_FRAGMENTDRAWERMENU = 16;

  private static final int LAYOUT_FRAGMENTERSPARNISZEITRAUM = 17;

  private static final int LAYOUT_FRAGMENTERSPARNISSE = 18;

  private static final int LAYOUT_FRAGMENTGESCHENKE = 19;

  /**
   * Code 20, fragment_geschenke_jahr, is bound by GeschenkeBinding, while code 19,
   * fragment_geschenke, is bound by FragmentGeschenkeBindingImpl; the two names are easy to mix
   * up.
   */
  private static final int LAYOUT_FRAGMENTGESCHENKEJAHR = 20;

  private static final int LAYOUT_FRAGMENTGESCHENKEMONAT = 21;

  private static final int LAYOUT_FRAGMENTINFORMATIONDIALOG = 22;

  private static final int LAYOUT_FRAGMENTLIST = 23;

  private static final int LAYOUT_FRAGMENTLISTWITHBANNER = 24;

  private static final int LAYOUT_FRAGMENTLISTWITHBUTTONBELOW = 25;

  private static final int LAYOUT_FRAGMENTLISTWITHTOPBANNER = 26;

  /**
   * Code 27, fragment_login, is bound by LoginBinding, a different class from
   * ActivityLoginBindingImpl for code 2 and LoginFormBindingImpl for code 52.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTPROFILPASSWORTAENDERN = 28;

  private static final int LAYOUT_FRAGMENTRECHNUNG = 29;

  private static final int LAYOUT_FRAGMENTRECHNUNGEN = 30;

  private static final int LAYOUT_FRAGMENTTERMINE = 31;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 32;

  private static final int LAYOUT_FRAGMENTZEITRAUMPAGER = 33;

  private static final int LAYOUT_ITEMDELETEDATA = 34;

  private static final int LAYOUT_ITEMMENUBIG = 35;

  private static final int LAYOUT_ITEMMENUSMALL = 36;

  /**
   * Code 37, ladestand_view, is bound by CourseChartHourItemBinding.
   */
  private static final int LAYOUT_LADESTANDVIEW = 37;

  private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 38;

  private static final int LAYOUT_LAYOUTNODATASELECTED = 39;

  private static final int LAYOUT_LINKVIEW = 40;

  private static final int LAYOUT_LISTITEMBUTTON = 41;

  private static final int LAYOUT_LISTITEMERSPARNISEINTRAG = 42;

  private static final int LAYOUT_LISTITEMERSPARNISSUMME = 43;

  private static final int LAYOUT_LISTITEMLABELEDVALUE = 44;

  private static final int LAYOUT_LISTITEMLABELEDVALUEVERTICAL = 45;

  /**
   * Code 46, list_item_multiline, is bound by LinearTextBinding.
   */
  private static final int LAYOUT_LISTITEMMULTILINE = 46;

  private static final int LAYOUT_LISTITEMTERMIN = 47;

  private static final int LAYOUT_LISTITEMTERMINYEAR = 48;

  private static final int LAYOUT_LISTITEMTITLE = 49;

  /**
   * Code 50 is the last of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * createBindingForLayouts1To50.
   */
  private static final int LAYOUT_LISTWITHBANNERITEM = 50;

  /**
   * Code 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingForLayouts51To100.
   */
  private static final int LAYOUT_LISTWITHBANNERTITLEITEM = 51;

  private static final int LAYOUT_LOGINFORM = 52;

  private static final int LAYOUT_SOLARPLUSMITLOGO = 53;

  private static final int LAYOUT_VIEWGESCHENKEJAHRROW = 54;

  private static final int LAYOUT_VIEWGESCHENKEMONATROW = 55;

  private static final int LAYOUT_VIEWGESCHENKEMONTHCELL = 56;

  private static final int LAYOUT_VIEWGESCHENKEYEARCELL = 57;

  private static final int LAYOUT_VIEWLISTINSIDECARD = 58;

  private static final int LAYOUT_VIEWRECHNUNG = 59;

  /**
   * (60 - 1) / 50 = 1 places this code in the 51To100 block. A code above 100
   * would give block 2, which no case handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_VIEWRECHNUNGLISTE = 60;

  // The support and tariff screens' layouts, which the list above lacks.
  private static final int LAYOUT_FRAGMENTSUPPORT = 61;

  /**
   * A new layout takes the next free code, 65. It needs a put in the static block and a case in
   * createBindingForLayouts51To100; with only one of the two it yields null.
   */
  private static final int LAYOUT_FRAGMENTTARIF = 62;

  // The account screen's layout, which the list above lacks as well.
  private static final int LAYOUT_FRAGMENTKONTO = 63;

  // The technical data's list layout, which the list above lacks too.
  private static final int LAYOUT_RECYCLERVIEWBASE = 64;

  /**
   * The capacity of 60 is only a hint for the puts below. More entries still work, because the
   * array grows.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(60);

  static {
    // Runs once when the class is initialised, so the table is full before any method here reads
    // it. Keys are R.layout ids and values are the codes above. SparseIntArray.put replaces the
    // value of a repeated key, so of two puts for the same id the later one wins.
    layoutCodes.put(de.bravara.pvplus.R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    layoutCodes.put(de.bravara.pvplus.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(de.bravara.pvplus.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(de.bravara.pvplus.R.layout.aggregierter_wert_diagramm, LAYOUT_AGGREGIERTERWERTDIAGRAMM);
    layoutCodes.put(de.bravara.pvplus.R.layout.autarkie_view, LAYOUT_AUTARKIEVIEW);
    layoutCodes.put(de.bravara.pvplus.R.layout.chart_value_header, LAYOUT_CHARTVALUEHEADER);
    layoutCodes.put(de.bravara.pvplus.R.layout.course_box_item, LAYOUT_COURSEBOXITEM);
    layoutCodes.put(de.bravara.pvplus.R.layout.dashboard_flower_circle, LAYOUT_DASHBOARDFLOWERCIRCLE);
    layoutCodes.put(de.bravara.pvplus.R.layout.dashboard_flower_line_connection, LAYOUT_DASHBOARDFLOWERLINECONNECTION);
    layoutCodes.put(de.bravara.pvplus.R.layout.dashboard_top_percent_values, LAYOUT_DASHBOARDTOPPERCENTVALUES);
    layoutCodes.put(de.bravara.pvplus.R.layout.error_no_connection, LAYOUT_ERRORNOCONNECTION);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_course_chart, LAYOUT_FRAGMENTCOURSECHART);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_data_privacy, LAYOUT_FRAGMENTDATAPRIVACY);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_delete_data, LAYOUT_FRAGMENTDELETEDATA);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_drawer_menu, LAYOUT_FRAGMENTDRAWERMENU);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_ersparnis_zeitraum, LAYOUT_FRAGMENTERSPARNISZEITRAUM);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_ersparnisse, LAYOUT_FRAGMENTERSPARNISSE);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_geschenke, LAYOUT_FRAGMENTGESCHENKE);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_geschenke_jahr, LAYOUT_FRAGMENTGESCHENKEJAHR);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_geschenke_monat, LAYOUT_FRAGMENTGESCHENKEMONAT);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_information_dialog, LAYOUT_FRAGMENTINFORMATIONDIALOG);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_list_with_banner, LAYOUT_FRAGMENTLISTWITHBANNER);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_list_with_button_below, LAYOUT_FRAGMENTLISTWITHBUTTONBELOW);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_list_with_top_banner, LAYOUT_FRAGMENTLISTWITHTOPBANNER);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_profil_passwort_aendern, LAYOUT_FRAGMENTPROFILPASSWORTAENDERN);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_rechnung, LAYOUT_FRAGMENTRECHNUNG);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_rechnungen, LAYOUT_FRAGMENTRECHNUNGEN);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_termine, LAYOUT_FRAGMENTTERMINE);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_zeitraum_pager, LAYOUT_FRAGMENTZEITRAUMPAGER);
    layoutCodes.put(de.bravara.pvplus.R.layout.item_delete_data, LAYOUT_ITEMDELETEDATA);
    layoutCodes.put(de.bravara.pvplus.R.layout.item_menu_big, LAYOUT_ITEMMENUBIG);
    layoutCodes.put(de.bravara.pvplus.R.layout.item_menu_small, LAYOUT_ITEMMENUSMALL);
    layoutCodes.put(de.bravara.pvplus.R.layout.ladestand_view, LAYOUT_LADESTANDVIEW);
    layoutCodes.put(de.bravara.pvplus.R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
    layoutCodes.put(de.bravara.pvplus.R.layout.layout_no_data_selected, LAYOUT_LAYOUTNODATASELECTED);
    layoutCodes.put(de.bravara.pvplus.R.layout.link_view, LAYOUT_LINKVIEW);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_button, LAYOUT_LISTITEMBUTTON);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_ersparnis_eintrag, LAYOUT_LISTITEMERSPARNISEINTRAG);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_ersparnis_summe, LAYOUT_LISTITEMERSPARNISSUMME);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_labeled_value, LAYOUT_LISTITEMLABELEDVALUE);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_labeled_value_vertical, LAYOUT_LISTITEMLABELEDVALUEVERTICAL);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_multiline, LAYOUT_LISTITEMMULTILINE);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_termin, LAYOUT_LISTITEMTERMIN);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_termin_year, LAYOUT_LISTITEMTERMINYEAR);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_item_title, LAYOUT_LISTITEMTITLE);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_with_banner_item, LAYOUT_LISTWITHBANNERITEM);
    layoutCodes.put(de.bravara.pvplus.R.layout.list_with_banner_title_item, LAYOUT_LISTWITHBANNERTITLEITEM);
    layoutCodes.put(de.bravara.pvplus.R.layout.login_form, LAYOUT_LOGINFORM);
    layoutCodes.put(de.bravara.pvplus.R.layout.solarplus_mit_logo, LAYOUT_SOLARPLUSMITLOGO);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_geschenke_jahr_row, LAYOUT_VIEWGESCHENKEJAHRROW);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_geschenke_monat_row, LAYOUT_VIEWGESCHENKEMONATROW);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_geschenke_month_cell, LAYOUT_VIEWGESCHENKEMONTHCELL);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_geschenke_year_cell, LAYOUT_VIEWGESCHENKEYEARCELL);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_list_inside_card, LAYOUT_VIEWLISTINSIDECARD);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_rechnung, LAYOUT_VIEWRECHNUNG);
    layoutCodes.put(de.bravara.pvplus.R.layout.view_rechnung_liste, LAYOUT_VIEWRECHNUNGLISTE);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_tarif, LAYOUT_FRAGMENTTARIF);
    layoutCodes.put(de.bravara.pvplus.R.layout.fragment_konto, LAYOUT_FRAGMENTKONTO);
    // A layout left out of these puts is unknown to this mapper even if it has a constant and a
    // case. The lookup returns 0, getDataBinder gives null, and getLayoutId gives 0.
    layoutCodes.put(de.bravara.pvplus.R.layout.recycler_view_base, LAYOUT_RECYCLERVIEWBASE);
    // The course page inflates fragment_course_chart by its alias.
    layoutCodes.put(de.bravara.pvplus.R.layout.course_chart_layout, LAYOUT_FRAGMENTCOURSECHART);
  }

  /**
   * Returns two further mappers, the base adapters' mapper and the arch package's mapper. A new
   * list with new instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.ka.jamit.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Checks the same preconditions as the single-view variant but builds no binding. Every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before the table is read, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // An id missing from layoutCodes gives 0, which skips the tag check and leads straight to
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException. A wrong tag in the create methods throws
        // IllegalArgumentException, so the exception type tells the two cases apart.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Path for a single root view: the id becomes a code through layoutCodes, the code picks a
   * block, and the block's create method checks the tag and builds the binding. Example:
   * fragment_termine maps to 31, and (31 - 1) / 50 = 0. createBindingForLayouts1To50 therefore
   * runs case 31 and builds FragmentTermineBindingImpl when the tag is
   * "layout/fragment_termine_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an unknown id the result is 0, and the method returns null without reading the view's
    // tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the create methods compare a value and do
      // not touch the view's tag again.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The layouts are handled in blocks of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: code 64 gives (64 - 1) / 50 = 1 and goes to the second block; code 1 gives 0 / 50
      // = 0 and goes to the first.
      switch(methodIndex) {
        case 0: {
          // tag is passed as an Object and compared with equals against a String, so a tag of any
          // other type never matches and ends in IllegalArgumentException.
          return createBindingForLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForLayouts51To100(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids that are not in layoutCodes and for a block that has no case.
    return null;
  }

  /**
   * Each case accepts exactly one tag string and throws IllegalArgumentException for any other. A
   * view whose tag has a different prefix or suffix therefore fails with that exception and gets
   * no binding of the wrong type.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // A code with no case here, such as 51 passed in directly, falls through to the final null.
    switch(localizedLayoutId) {
      case (LAYOUT_ACTIVITYFORCEUPDATE): {
        // The literal is the receiver of equals, so a null tag would only fail the match and not
        // throw NullPointerException. getDataBinder already rejects a null tag before calling
        // here.
        if ("layout/activity_force_update_0".equals(tag)) {
          return new ActivityForceUpdateBindingImpl(bindingComponent, view);
        }
        // The message names the layout and includes the tag actually received, so a view inflated
        // from another layout shows up in the exception text.
        throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
      }
      case (LAYOUT_ACTIVITYLOGIN): {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case (LAYOUT_ACTIVITYMAIN): {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case (LAYOUT_AGGREGIERTERWERTDIAGRAMM): {
        if ("layout/aggregierter_wert_diagramm_0".equals(tag)) {
          return new AggregierterWertDiagrammBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for aggregierter_wert_diagramm is invalid. Received: " + tag);
      }
      case (LAYOUT_AUTARKIEVIEW): {
        if ("layout/autarkie_view_0".equals(tag)) {
          return new AutarkieViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for autarkie_view is invalid. Received: " + tag);
      }
      case (LAYOUT_CHARTVALUEHEADER): {
        if ("layout/chart_value_header_0".equals(tag)) {
          return new SectionRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chart_value_header is invalid. Received: " + tag);
      }
      case (LAYOUT_COURSEBOXITEM): {
        if ("layout/course_box_item_0".equals(tag)) {
          return new CourseBoxItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for course_box_item is invalid. Received: " + tag);
      }
      case (LAYOUT_DASHBOARDFLOWERCIRCLE): {
        if ("layout/dashboard_flower_circle_0".equals(tag)) {
          return new DashboardFlowerCircleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_flower_circle is invalid. Received: " + tag);
      }
      case (LAYOUT_DASHBOARDFLOWERLINECONNECTION): {
        if ("layout/dashboard_flower_line_connection_0".equals(tag)) {
          return new DashboardFlowerLineConnectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_flower_line_connection is invalid. Received: " + tag);
      }
      case (LAYOUT_DASHBOARDTOPPERCENTVALUES): {
        if ("layout/dashboard_top_percent_values_0".equals(tag)) {
          return new DashboardPercentValuesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_top_percent_values is invalid. Received: " + tag);
      }
      case (LAYOUT_ERRORNOCONNECTION): {
        if ("layout/error_no_connection_0".equals(tag)) {
          return new ErrorNoConnectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for error_no_connection is invalid. Received: " + tag);
      }
      // This case also serves the course_chart_layout key, whose id maps to 12 as well. The
      // accepted tag is still only "layout/fragment_course_chart_0".
      case (LAYOUT_FRAGMENTCOURSECHART): {
        if ("layout/fragment_course_chart_0".equals(tag)) {
          return new CourseChartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_chart is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTDASHBOARD): {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTDATAPRIVACY): {
        if ("layout/fragment_data_privacy_0".equals(tag)) {
          return new FragmentDataPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_privacy is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTDELETEDATA): {
        if ("layout/fragment_delete_data_0".equals(tag)) {
          return new FragmentDeleteDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_data is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTDRAWERMENU): {
        if ("layout/fragment_drawer_menu_0".equals(tag)) {
          return new FragmentDrawerMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drawer_menu is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTERSPARNISZEITRAUM): {
        if ("layout/fragment_ersparnis_zeitraum_0".equals(tag)) {
          return new FragmentErsparnisZeitraumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ersparnis_zeitraum is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTERSPARNISSE): {
        if ("layout/fragment_ersparnisse_0".equals(tag)) {
          return new FragmentErsparnisseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ersparnisse is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTGESCHENKE): {
        if ("layout/fragment_geschenke_0".equals(tag)) {
          return new FragmentGeschenkeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geschenke is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTGESCHENKEJAHR): {
        if ("layout/fragment_geschenke_jahr_0".equals(tag)) {
          return new GeschenkeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geschenke_jahr is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTGESCHENKEMONAT): {
        if ("layout/fragment_geschenke_monat_0".equals(tag)) {
          return new FragmentGeschenkeMonatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_geschenke_monat is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTINFORMATIONDIALOG): {
        if ("layout/fragment_information_dialog_0".equals(tag)) {
          return new FragmentInformationDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_information_dialog is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTLIST): {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTLISTWITHBANNER): {
        if ("layout/fragment_list_with_banner_0".equals(tag)) {
          return new FragmentListWithBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_with_banner is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTLISTWITHBUTTONBELOW): {
        if ("layout/fragment_list_with_button_below_0".equals(tag)) {
          return new FragmentListWithButtonBelowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_with_button_below is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTLISTWITHTOPBANNER): {
        if ("layout/fragment_list_with_top_banner_0".equals(tag)) {
          return new FragmentListWithTopBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_with_top_banner is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTLOGIN): {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTPROFILPASSWORTAENDERN): {
        if ("layout/fragment_profil_passwort_aendern_0".equals(tag)) {
          return new FragmentProfilPasswortAendernBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profil_passwort_aendern is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTRECHNUNG): {
        if ("layout/fragment_rechnung_0".equals(tag)) {
          return new FragmentRechnungBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rechnung is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTRECHNUNGEN): {
        if ("layout/fragment_rechnungen_0".equals(tag)) {
          return new FragmentRechnungenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rechnungen is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTTERMINE): {
        if ("layout/fragment_termine_0".equals(tag)) {
          return new FragmentTermineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_termine is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTWEBVIEW): {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTZEITRAUMPAGER): {
        if ("layout/fragment_zeitraum_pager_0".equals(tag)) {
          return new FragmentZeitraumPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zeitraum_pager is invalid. Received: " + tag);
      }
      case (LAYOUT_ITEMDELETEDATA): {
        if ("layout/item_delete_data_0".equals(tag)) {
          return new ItemDeleteDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_data is invalid. Received: " + tag);
      }
      case (LAYOUT_ITEMMENUBIG): {
        if ("layout/item_menu_big_0".equals(tag)) {
          return new ItemMenuBigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_big is invalid. Received: " + tag);
      }
      case (LAYOUT_ITEMMENUSMALL): {
        if ("layout/item_menu_small_0".equals(tag)) {
          return new ItemMenuSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_small is invalid. Received: " + tag);
      }
      case (LAYOUT_LADESTANDVIEW): {
        if ("layout/ladestand_view_0".equals(tag)) {
          return new CourseChartHourItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ladestand_view is invalid. Received: " + tag);
      }
      case (LAYOUT_LAYOUTLOADINGINDICATOR): {
        if ("layout/layout_loading_indicator_0".equals(tag)) {
          return new LayoutLoadingIndicatorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
      }
      case (LAYOUT_LAYOUTNODATASELECTED): {
        if ("layout/layout_no_data_selected_0".equals(tag)) {
          return new LayoutNoDataSelectedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data_selected is invalid. Received: " + tag);
      }
      case (LAYOUT_LINKVIEW): {
        if ("layout/link_view_0".equals(tag)) {
          return new LinkViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for link_view is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMBUTTON): {
        if ("layout/list_item_button_0".equals(tag)) {
          return new ListItemButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_button is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMERSPARNISEINTRAG): {
        if ("layout/list_item_ersparnis_eintrag_0".equals(tag)) {
          return new ListItemErsparnisEintragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ersparnis_eintrag is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMERSPARNISSUMME): {
        if ("layout/list_item_ersparnis_summe_0".equals(tag)) {
          return new ListItemErsparnisSummeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ersparnis_summe is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMLABELEDVALUE): {
        if ("layout/list_item_labeled_value_0".equals(tag)) {
          return new ListItemLabeledValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_labeled_value is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMLABELEDVALUEVERTICAL): {
        if ("layout/list_item_labeled_value_vertical_0".equals(tag)) {
          return new ListItemLabeledValueVerticalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_labeled_value_vertical is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMMULTILINE): {
        if ("layout/list_item_multiline_0".equals(tag)) {
          return new LinearTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multiline is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMTERMIN): {
        if ("layout/list_item_termin_0".equals(tag)) {
          return new ListItemTerminBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_termin is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMTERMINYEAR): {
        if ("layout/list_item_termin_year_0".equals(tag)) {
          return new ListItemTerminYearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_termin_year is invalid. Received: " + tag);
      }
      case (LAYOUT_LISTITEMTITLE): {
        if ("layout/list_item_title_0".equals(tag)) {
          return new ListItemTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_title is invalid. Received: " + tag);
      }
      // Last case of this block; codes from 51 up are handled by createBindingForLayouts51To100.
      case (LAYOUT_LISTWITHBANNERITEM): {
        if ("layout/list_with_banner_item_0".equals(tag)) {
          return new ListWithBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_with_banner_item is invalid. Received: " + tag);
      }
    }
    // getDataBinder never gets here, because every code from 1 to 50 has a case above. Only a
    // direct call with another code returns null here.
    return null;
  }

  /**
   * Handles codes 51 to 100, using the same exact-tag rule as the first block.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Holds codes 51 to 64. A code from 65 to 100 added to layoutCodes without a case here passes
    // through the switch and returns null.
    switch(localizedLayoutId) {
      case (LAYOUT_LISTWITHBANNERTITLEITEM): {
        if ("layout/list_with_banner_title_item_0".equals(tag)) {
          return new ListWithBannerTitleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_with_banner_title_item is invalid. Received: " + tag);
      }
      case (LAYOUT_LOGINFORM): {
        if ("layout/login_form_0".equals(tag)) {
          return new LoginFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_form is invalid. Received: " + tag);
      }
      case (LAYOUT_SOLARPLUSMITLOGO): {
        if ("layout/solarplus_mit_logo_0".equals(tag)) {
          return new SolarplusMitLogoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for solarplus_mit_logo is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWGESCHENKEJAHRROW): {
        if ("layout/view_geschenke_jahr_row_0".equals(tag)) {
          return new ViewGeschenkeJahrRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_geschenke_jahr_row is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWGESCHENKEMONATROW): {
        if ("layout/view_geschenke_monat_row_0".equals(tag)) {
          return new ViewGeschenkeMonatRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_geschenke_monat_row is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWGESCHENKEMONTHCELL): {
        if ("layout/view_geschenke_month_cell_0".equals(tag)) {
          return new ViewGeschenkeMonthCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_geschenke_month_cell is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWGESCHENKEYEARCELL): {
        if ("layout/view_geschenke_year_cell_0".equals(tag)) {
          return new ViewGeschenkeYearCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_geschenke_year_cell is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWLISTINSIDECARD): {
        if ("layout/view_list_inside_card_0".equals(tag)) {
          return new ViewListInsideCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_list_inside_card is invalid. Received: " + tag);
      }
      case (LAYOUT_VIEWRECHNUNG): {
        if ("layout/view_rechnung_0".equals(tag)) {
          return new ViewRechnungBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rechnung is invalid. Received: " + tag);
      }
      // Code 60 is handled here because (60 - 1) / 50 = 1, although it sits among the earlier
      // constants.
      case (LAYOUT_VIEWRECHNUNGLISTE): {
        if ("layout/view_rechnung_liste_0".equals(tag)) {
          return new ViewRechnungListeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rechnung_liste is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTSUPPORT): {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTTARIF): {
        if ("layout/fragment_tarif_0".equals(tag)) {
          return new FragmentTarifBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tarif is invalid. Received: " + tag);
      }
      case (LAYOUT_FRAGMENTKONTO): {
        if ("layout/fragment_konto_0".equals(tag)) {
          return new FragmentKontoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_konto is invalid. Received: " + tag);
      }
      // Code 64 is the highest code in use, so the second block is far from full; it can take
      // codes up to 100.
      case (LAYOUT_RECYCLERVIEWBASE): {
        if ("layout/recycler_view_base_0".equals(tag)) {
          return new RecyclerViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_base is invalid. Received: " + tag);
      }
    }
    // As in the first block, getDataBinder never reaches this line while every code from 51 to 64
    // has a case. Only a direct call with another code does.
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" to the id of that layout, or 0 when it is not a layout of
   * this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard rejects null and any tag without both the "layout/" prefix and the "_0" suffix.
    // Any tag that passes is at least nine characters long, so the substring below stays in range.
    if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7 characters of "layout/" and the 2 of "_0", then reads the static int field of
      // that name from R.layout. getInt takes null because the field is static. Example:
      // "layout/fragment_list_0" reads the field fragment_list.
      int layoutId = de.bravara.pvplus.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists but whose id is not a key of layoutCodes also gives 0, so only layouts
      // this mapper can bind are reported. The alias course_chart_layout is one of those keys, so
      // its tag is reported too.
      return layoutCodes.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // A missing or unreadable field gives 0 instead of an exception.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an unknown key, so an id outside 0 to 15 gives null.
    return BindingNames.names.get(id);
  }

  /**
   * Holds the names of the binding variable ids, which convertBrIdToString reads.
   */
  public static class BindingNames {
    /**
     * The ids run from 0 to 15 with no gaps, and the capacity of 16 equals the number of puts.
     */
    public static final SparseArray<String> names = new SparseArray<String>(16);

    static {
      // Id 0 is "_all". Ids 1 to 15 follow the remaining names in alphabetical order.
      names.put(0, "_all");
      names.put(1, "appstoreNavigator");
      names.put(2, "baseIndex");
      names.put(3, "clickListener");
      names.put(4, "column");
      names.put(5, "form");
      names.put(6, "image");
      names.put(7, "linkicon");
      names.put(8, "linktext");
      names.put(9, "loginEnabled");
      names.put(10, "model");
      names.put(11, "month");
      names.put(12, "rechnung");
      names.put(13, "rechnungen");
      names.put(14, "row");
      names.put(15, "viewModel");
    }
  }
}
