/*
 * Maps this module's layout resource ids to binding objects for the Android data binding runtime.
 * A static SparseIntArray gives each R.layout id a dense local index from 1 to 67. getLayoutId
 * turns a root view tag of the form "layout/<name>_0" back into a resource id. getDataBinder uses
 * the local index to choose a binding class, checks that the view's tag matches the expected
 * string, and constructs the binding. Layouts missing from the table return 0 or null, so the
 * runtime can fall back to the mappers listed by collectDependencies.
 */
package com.tallevia.etermclouds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.List;

import app.databinding2.SingleLayoutBinding;
import app.databinding2.DialogQDetailUnreadBindingImpl;
import app.databinding2.QItemBinding;
import app.databinding2.QMsgSyncItemBinding;
import app.databinding2.ItemInfoBinding;
import app.databinding2.ItemSelectBinding;
import app.databinding2.AtsNewRuleBinding;
import app.databinding2.AtsCityBinding;
import app.databinding2.AtsRuleFirstFlightBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.PermissionEditBinding;
import app.databinding2.AtsSearchBinding;
import app.databinding2.AtsRuleFlightRateBinding;
import app.databinding2.QDetailDialogBinding;
import app.databinding2.PnrItemBinding;
import app.databinding2.PermissionManageBinding;
import app.databinding2.AtsRuleFpModeBinding;
import app.databinding2.ConstraintBinding;
import app.databinding2.PermissionSelectBinding;
import app.databinding2.FunctionItemBinding;
import app.databinding2.SettingItemBinding;
import app.databinding2.AtsRuleDetailBinding;
import app.databinding2.ColorTabItemBinding;
import app.databinding2.PermissionGroupBinding;
import app.databinding2.RuleHistoryItemBinding;
import app.databinding2.RuleSettingBinding;
import app.databinding2.QMsgTransferDialogBinding;
import app.databinding2.QMsgRecordBinding;
import app.databinding2.JurisdictionItemBinding;
import app.databinding2.AtsRulesItemBinding;
import app.databinding2.AtsRuleTcModeBinding;
import app.databinding2.DragImageBinding;
import app.databinding2.UnreadSetBinding;
import app.databinding2.AuthItemBinding;
import app.databinding2.TicketFareBinding;
import app.databinding2.AtsRuleTicketMachineBinding;
import app.databinding2.RuleLogItemBinding;
import app.databinding2.OneAuthItemBinding;
import app.databinding2.QMsgUnreadBinding;
import app.databinding2.TransferNameBinding;
import app.databinding2.PassengerInfoBinding;
import app.databinding2.NoticeBinding;
import app.databinding2.AtsSelectionBinding;
import app.databinding2.ContentDetailBinding;
import app.databinding2.WfxCheckCodeBinding;
import app.databinding2.MsgItemBinding;
import app.databinding2.FlightDetailBinding;
import app.databinding2.TicketDetailBinding;
import app.databinding2.NationalityListBinding;
import app.databinding2.AtsRuleListBinding;
import app.databinding2.TicketItemBinding;
import app.databinding2.AtsRuleBasicBinding;
import app.databinding2.QMsgTabViewBinding;
import app.databinding2.ActionButtonBinding;
import app.databinding2.TicketItemAltBinding;
import app.databinding2.TicketDetailedBinding;
import app.databinding2.AtsSimpleFormBinding;
import app.databinding2.AtsRuleFormBindingImpl;
import app.databinding2.CheckCodeInputBinding;
import app.databinding2.TicketListBinding;
import app.databinding2.SyncItemBinding;
import app.databinding2.AtsRuleBindingImpl;
import app.databinding2.CheckCodeBindingImpl;
import app.databinding2.QmsgItemBindingImpl;
import app.databinding2.TicketPassengerBindingImpl;
import app.databinding2.AtsRuleItemBinding;
import app.databinding2.EditButtonBinding;

/**
 * Holds no instance state; every method reads only the static INTERNAL_LAYOUT_ID_LOOKUP table,
 * which the static initializer fills when the class loads, before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and every lookup here treats a result of 0 as "not our layout". They must stay dense and
   * ordered, because getDataBinder routes on (index - 1) / 50.
   */
  private static final int LAYOUT_BASEITEMLAYOUT = 1;

  private static final int LAYOUT_DIALOGQDETAILRECORD = 2;

  private static final int LAYOUT_DIALOGQDETAILUNREAD = 3;

  private static final int LAYOUT_DIALOGQSYNC = 4;

  private static final int LAYOUT_DIALOGQTRANSFER = 5;

  private static final int LAYOUT_DIALOGSLIDER = 6;

  private static final int LAYOUT_FRAGMENTATSRULESLOG = 7;

  private static final int LAYOUT_FRAGMENTATSSELECTION = 8;

  private static final int LAYOUT_FRAGMENTCHOICENATIOANAL = 9;

  private static final int LAYOUT_FRAGMENTEXEMPTION = 10;

  private static final int LAYOUT_FRAGMENTFOREIGHLOGIN = 11;

  private static final int LAYOUT_FRAGMENTFOREIGHREGISTER = 12;

  private static final int LAYOUT_FRAGMENTLOGINOVERSEAS = 13;

  private static final int LAYOUT_FRAGMENTNEWRULES = 14;

  private static final int LAYOUT_FRAGMENTPERMISSIONEDIT = 15;

  private static final int LAYOUT_FRAGMENTPERMISSIONMANAGE = 16;

  private static final int LAYOUT_FRAGMENTPERMISSIONSELECTLIST = 17;

  private static final int LAYOUT_FRAGMENTQMSG = 18;

  private static final int LAYOUT_FRAGMENTQMSGRECORD = 19;

  private static final int LAYOUT_FRAGMENTQMSGSETTING = 20;

  private static final int LAYOUT_FRAGMENTQMSGUNREAD = 21;

  private static final int LAYOUT_FRAGMENTRESETPWD = 22;

  private static final int LAYOUT_FRAGMENTRULESMANAGEMENT = 23;

  private static final int LAYOUT_FRAGMENTTICKETDATAILD = 24;

  private static final int LAYOUT_FRAGMENTTICKETLIST = 25;

  private static final int LAYOUT_FRAGMENTTICKETPASSENGER = 26;

  private static final int LAYOUT_ITEMATSSELECTION = 27;

  private static final int LAYOUT_ITEMATSSELECTIONLIST = 28;

  private static final int LAYOUT_ITEMCHOICENATIONALITY = 29;

  private static final int LAYOUT_ITEMPERMISSIONCHILD = 30;

  private static final int LAYOUT_ITEMPERMISSIONEDITGROUP = 31;

  private static final int LAYOUT_ITEMPERMISSIONEDITTITLE = 32;

  private static final int LAYOUT_ITEMPERMISSIONMANAGE = 33;

  private static final int LAYOUT_ITEMPERMISSIONSELECT = 34;

  private static final int LAYOUT_ITEMQMSGDIALOG = 35;

  private static final int LAYOUT_ITEMQMSGRECORDDETAIL = 36;

  private static final int LAYOUT_ITEMQMSGRECORDINS = 37;

  private static final int LAYOUT_ITEMQMSGRECORDINSDOWN = 38;

  private static final int LAYOUT_ITEMQMSGRECORDINSUP = 39;

  private static final int LAYOUT_ITEMQMSGRECORDMAIL = 40;

  private static final int LAYOUT_ITEMQMSGSYNC = 41;

  private static final int LAYOUT_ITEMQMSGUNREADINS = 42;

  private static final int LAYOUT_ITEMQMSGUNREADINSDETAIL = 43;

  private static final int LAYOUT_ITEMQMSGUNREADINSDOWN = 44;

  private static final int LAYOUT_ITEMQMSGUNREADINSTITLE = 45;

  private static final int LAYOUT_ITEMQMSGUNREADINSUP = 46;

  private static final int LAYOUT_ITEMQMSGUNREADMAIL = 47;

  private static final int LAYOUT_ITEMQMSGUNREADSET = 48;

  private static final int LAYOUT_ITEMRULESLOG = 49;

  /**
   * Index 50 is the last one in dispatch group 0: (50 - 1) / 50 = 0. Inserting a layout before
   * this point shifts later indices, which can move an entry across the group boundary, so its
   * case would also have to move to the other inner switch.
   */
  private static final int LAYOUT_ITEMRULESMANAGEMENT = 50;

  /**
   * Index 51 is the first one in dispatch group 1: (51 - 1) / 50 = 1. Layouts 51 through 67 are
   * handled by the second inner switch in getDataBinder.
   */
  private static final int LAYOUT_ITEMTICKETCABIN = 51;

  private static final int LAYOUT_ITEMTICKETDATAILD = 52;

  private static final int LAYOUT_ITEMTICKETLIST = 53;

  private static final int LAYOUT_LAYOUTATSNEWRULEBASICE = 54;

  private static final int LAYOUT_LAYOUTATSRULEAPPLICATIONDATE = 55;

  private static final int LAYOUT_LAYOUTATSRULECUSTOMER = 56;

  private static final int LAYOUT_LAYOUTATSRULEEIMODE = 57;

  private static final int LAYOUT_LAYOUTATSRULEFIRSTFLIGHT = 58;

  private static final int LAYOUT_LAYOUTATSRULEFLIGHTRATE = 59;

  private static final int LAYOUT_LAYOUTATSRULEFPMODE = 60;

  private static final int LAYOUT_LAYOUTATSRULEPASSENGER = 61;

  private static final int LAYOUT_LAYOUTATSRULEPAYSETTING = 62;

  private static final int LAYOUT_LAYOUTATSRULETCMODE = 63;

  private static final int LAYOUT_LAYOUTATSRULETICKETMACHINE = 64;

  private static final int LAYOUT_LAYOUTOKBASEDIALOG = 65;

  private static final int LAYOUT_POPUTICKETDETAILED = 66;

  /**
   * 67 is the highest local index and equals the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means adding a constant, a put entry, and a case in
   * the matching group of getDataBinder.
   */
  private static final int LAYOUT_QMSGTABVIEW = 67;

  /**
   * The keys are R.layout resource ids and the values are the local LAYOUT_ constants. The
   * capacity of 67 matches the number of put calls, so filling the table at load time does not
   * force the array to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each put pairs one layout resource with its local index. If two resource ids were equal, the
    // later put would replace the earlier value, and only one binding case could be reached for
    // that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_layout, LAYOUT_BASEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_q_detail_record, LAYOUT_DIALOGQDETAILRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_q_detail_unread, LAYOUT_DIALOGQDETAILUNREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_q_sync, LAYOUT_DIALOGQSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_q_transfer, LAYOUT_DIALOGQTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slider, LAYOUT_DIALOGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ats_rules_log, LAYOUT_FRAGMENTATSRULESLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ats_selection, LAYOUT_FRAGMENTATSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_natioanal, LAYOUT_FRAGMENTCHOICENATIOANAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exemption, LAYOUT_FRAGMENTEXEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foreigh_login, LAYOUT_FRAGMENTFOREIGHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foreigh_register, LAYOUT_FRAGMENTFOREIGHREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_overseas, LAYOUT_FRAGMENTLOGINOVERSEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_rules, LAYOUT_FRAGMENTNEWRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_edit, LAYOUT_FRAGMENTPERMISSIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_manage, LAYOUT_FRAGMENTPERMISSIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_select_list, LAYOUT_FRAGMENTPERMISSIONSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_msg, LAYOUT_FRAGMENTQMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_msg_record, LAYOUT_FRAGMENTQMSGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_msg_setting, LAYOUT_FRAGMENTQMSGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_msg_unread, LAYOUT_FRAGMENTQMSGUNREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_pwd, LAYOUT_FRAGMENTRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules_management, LAYOUT_FRAGMENTRULESMANAGEMENT);
    // The resource name fragment_ticket_dataild must match the R.layout field name exactly.
    // getLayoutId looks up that field by reflection, so the spelling has to agree with the tag
    // string used in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_dataild, LAYOUT_FRAGMENTTICKETDATAILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_list, LAYOUT_FRAGMENTTICKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_passenger, LAYOUT_FRAGMENTTICKETPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ats_selection, LAYOUT_ITEMATSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ats_selection_list, LAYOUT_ITEMATSSELECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_nationality, LAYOUT_ITEMCHOICENATIONALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_child, LAYOUT_ITEMPERMISSIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_edit_group, LAYOUT_ITEMPERMISSIONEDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_edit_title, LAYOUT_ITEMPERMISSIONEDITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_manage, LAYOUT_ITEMPERMISSIONMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_select, LAYOUT_ITEMPERMISSIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_dialog, LAYOUT_ITEMQMSGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_record_detail, LAYOUT_ITEMQMSGRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_record_ins, LAYOUT_ITEMQMSGRECORDINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_record_ins_down, LAYOUT_ITEMQMSGRECORDINSDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_record_ins_up, LAYOUT_ITEMQMSGRECORDINSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_record_mail, LAYOUT_ITEMQMSGRECORDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_sync, LAYOUT_ITEMQMSGSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_ins, LAYOUT_ITEMQMSGUNREADINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_ins_detail, LAYOUT_ITEMQMSGUNREADINSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_ins_down, LAYOUT_ITEMQMSGUNREADINSDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_ins_title, LAYOUT_ITEMQMSGUNREADINSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_ins_up, LAYOUT_ITEMQMSGUNREADINSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_mail, LAYOUT_ITEMQMSGUNREADMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_q_msg_unread_set, LAYOUT_ITEMQMSGUNREADSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rules_log, LAYOUT_ITEMRULESLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rules_management, LAYOUT_ITEMRULESMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_cabin, LAYOUT_ITEMTICKETCABIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_dataild, LAYOUT_ITEMTICKETDATAILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_list, LAYOUT_ITEMTICKETLIST);
    // As with the other entries, this resource name is spelled exactly as it appears in R.layout
    // and in the "layout/layout_ats_new_rule_basice_0" tag checked in getDataBinder. Renaming only
    // one of the three breaks the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_new_rule_basice, LAYOUT_LAYOUTATSNEWRULEBASICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_application_date, LAYOUT_LAYOUTATSRULEAPPLICATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_customer, LAYOUT_LAYOUTATSRULECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_ei_mode, LAYOUT_LAYOUTATSRULEEIMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_first_flight, LAYOUT_LAYOUTATSRULEFIRSTFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_flight_rate, LAYOUT_LAYOUTATSRULEFLIGHTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_fp_mode, LAYOUT_LAYOUTATSRULEFPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_passenger, LAYOUT_LAYOUTATSRULEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_pay_setting, LAYOUT_LAYOUTATSRULEPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_tc_mode, LAYOUT_LAYOUTATSRULETCMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ats_rule_ticket_machine, LAYOUT_LAYOUTATSRULETICKETMACHINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ok_base_dialog, LAYOUT_LAYOUTOKBASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popu_ticket_detailed, LAYOUT_POPUTICKETDETAILED);
    // This is the final entry, mapping index 67. After the static block runs, the table holds 67
    // pairs and is only read, never written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qmsg_tab_view, LAYOUT_QMSGTABVIEW);
  }

  /**
   * Lists the mappers that getDataBinder defers to when a layout id is not in this module's table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list with one mapper on each call. The runtime consults it when this class
    // returns 0 from getLayoutId or null from getDataBinder for a layout it does not own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper comes from the androidx data binding library. Its own table covers
    // the library's layouts, not the layouts listed in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** The layout id for a root tag "layout/<name>_0", or 0 when the layout is not one of ours. */
  @Override
  public int getLayoutId(String tag) {
    // Unknown or malformed tags end up as 0 rather than propagating, because every failure path
    // below is caught by the single broad catch.
    try {
      // Takes the text after the first '/' and drops the last two characters, then reads the
      // static int field with that name from R.layout. For "layout/dialog_slider_0": indexOf('/')
      // is 6, so the substring starts at 7, ends at length - 2, and yields "dialog_slider". If the
      // tag has no '/', indexOf returns -1 and the substring starts at 0. getInt(null) works
      // because the R.layout fields are static.
      int id = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // The resource id itself is returned, not the local index, and only when the table knows it.
      // For dialog_slider the lookup gives 6, which is greater than 0, so the id is returned; a
      // field that exists in R.layout but is not listed here gives 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (Exception e) {
      // Covers a null tag (NullPointerException from indexOf), a tag shorter than the slice needs
      // (StringIndexOutOfBoundsException), and a name with no matching R.layout field
      // (NoSuchFieldException). All of these return 0, which the runtime reads as "not found
      // here".
      return 0;
    }
  }

  /**
   * Translates a binding-adapter id into its name for the runtime's diagnostics. Only the
   * catch-all BR._all id has a name in this module.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, including ids that BR may define elsewhere, returns null, because this method
    // compares only against BR._all.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Resolves a binding for a single root view. The layoutId is a resource id as returned by
   * getLayoutId, not a local index.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindable, View view, int layoutId) {
    // An id that is not in the table gives 0 and skips all checks, so the method falls through to
    // return null and the runtime can ask the dependency mappers instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. An untagged view from another
      // module's layout is not treated as an error here.
      final Object tag = view.getTag();
      // A listed layout whose root has no tag throws instead of returning null, so the runtime
      // does not go on to the dependency mappers with a layout this class owns.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 holds local indices 1 to 50, reached when (index - 1) / 50 is 0. For example,
        // index 27 gives 26 / 50 = 0, and index 50 gives 49 / 50 = 0.
        case 0: {
          // Every constant from 1 through 50 has a case in this switch. With the current table,
          // each index routed into group 0 returns a binding or throws before reaching the break
          // below.
          switch(localizedLayoutId) {
            // Each case follows the same contract: the tag must equal "layout/<resource name>_0".
            // A match constructs the listed binding with the component and root view; anything
            // else throws. The binding type is chosen by local index, not by resource name.
            case  LAYOUT_BASEITEMLAYOUT: {
              // The tag is an Object, and String.equals returns false for anything that is not an
              // equal String. A root tag set to a non-String value, such as an Integer, therefore
              // always takes the throw path.
              if ("layout/base_item_layout_0".equals(tag)) {
                return new SingleLayoutBinding(bindable, view);
              }
              // The message concatenates the received tag, which calls its toString, so the actual
              // value shows up when a layout's root tag does not match the expected "_0" form.
              throw new IllegalArgumentException("The tag for base_item_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGQDETAILRECORD: {
              if ("layout/dialog_q_detail_record_0".equals(tag)) {
                return new QDetailDialogBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for dialog_q_detail_record is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGQDETAILUNREAD: {
              if ("layout/dialog_q_detail_unread_0".equals(tag)) {
                // Constructs the Impl-suffixed type directly for dialog_q_detail_unread. Changing
                // this class requires that the new type still extends ViewDataBinding, because
                // that is the declared return type.
                return new DialogQDetailUnreadBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for dialog_q_detail_unread is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGQSYNC: {
              if ("layout/dialog_q_sync_0".equals(tag)) {
                // For dialog_q_sync (local index 4, group 0 because 3 / 50 = 0), the expected tag
                // is "layout/dialog_q_sync_0". The tag string and the resource name must change
                // together.
                return new QMsgSyncItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for dialog_q_sync is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGQTRANSFER: {
              if ("layout/dialog_q_transfer_0".equals(tag)) {
                return new QMsgTransferDialogBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for dialog_q_transfer is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSLIDER: {
              if ("layout/dialog_slider_0".equals(tag)) {
                return new DragImageBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for dialog_slider is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTATSRULESLOG: {
              if ("layout/fragment_ats_rules_log_0".equals(tag)) {
                return new RuleLogItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ats_rules_log is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTATSSELECTION: {
              if ("layout/fragment_ats_selection_0".equals(tag)) {
                return new AtsSelectionBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ats_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHOICENATIOANAL: {
              if ("layout/fragment_choice_natioanal_0".equals(tag)) {
                return new NationalityListBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_choice_natioanal is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEXEMPTION: {
              if ("layout/fragment_exemption_0".equals(tag)) {
                return new ActionButtonBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_exemption is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFOREIGHLOGIN: {
              if ("layout/fragment_foreigh_login_0".equals(tag)) {
                return new CheckCodeInputBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_foreigh_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFOREIGHREGISTER: {
              if ("layout/fragment_foreigh_register_0".equals(tag)) {
                // fragment_foreigh_register maps to index 12 and builds a CheckCodeBindingImpl.
                // The tag literal repeats the resource spelling used in the table entry and in the
                // R.layout field that getLayoutId reads.
                return new CheckCodeBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_foreigh_register is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINOVERSEAS: {
              if ("layout/fragment_login_overseas_0".equals(tag)) {
                return new EditButtonBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_login_overseas is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNEWRULES: {
              if ("layout/fragment_new_rules_0".equals(tag)) {
                return new AtsNewRuleBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_new_rules is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERMISSIONEDIT: {
              if ("layout/fragment_permission_edit_0".equals(tag)) {
                return new PermissionEditBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_permission_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERMISSIONMANAGE: {
              if ("layout/fragment_permission_manage_0".equals(tag)) {
                return new PermissionManageBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_permission_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERMISSIONSELECTLIST: {
              if ("layout/fragment_permission_select_list_0".equals(tag)) {
                return new PermissionSelectBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_permission_select_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQMSG: {
              if ("layout/fragment_q_msg_0".equals(tag)) {
                return new ColorTabItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_q_msg is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQMSGRECORD: {
              if ("layout/fragment_q_msg_record_0".equals(tag)) {
                return new QMsgRecordBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_q_msg_record is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQMSGSETTING: {
              if ("layout/fragment_q_msg_setting_0".equals(tag)) {
                return new UnreadSetBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_q_msg_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQMSGUNREAD: {
              if ("layout/fragment_q_msg_unread_0".equals(tag)) {
                return new QMsgUnreadBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_q_msg_unread is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESETPWD: {
              if ("layout/fragment_reset_pwd_0".equals(tag)) {
                return new WfxCheckCodeBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_reset_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRULESMANAGEMENT: {
              if ("layout/fragment_rules_management_0".equals(tag)) {
                return new AtsRuleListBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rules_management is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTICKETDATAILD: {
              if ("layout/fragment_ticket_dataild_0".equals(tag)) {
                return new TicketDetailedBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ticket_dataild is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTICKETLIST: {
              if ("layout/fragment_ticket_list_0".equals(tag)) {
                return new TicketListBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ticket_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTICKETPASSENGER: {
              if ("layout/fragment_ticket_passenger_0".equals(tag)) {
                // fragment_ticket_passenger has index 26 (25 / 50 = 0). Its binding is constructed
                // from the same (component, view) pair as every other case.
                return new TicketPassengerBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for fragment_ticket_passenger is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATSSELECTION: {
              if ("layout/item_ats_selection_0".equals(tag)) {
                return new AtsCityBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_ats_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATSSELECTIONLIST: {
              if ("layout/item_ats_selection_list_0".equals(tag)) {
                return new AtsSearchBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_ats_selection_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCHOICENATIONALITY: {
              if ("layout/item_choice_nationality_0".equals(tag)) {
                return new ItemInfoBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_choice_nationality is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONCHILD: {
              if ("layout/item_permission_child_0".equals(tag)) {
                return new FunctionItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_permission_child is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONEDITGROUP: {
              if ("layout/item_permission_edit_group_0".equals(tag)) {
                return new PermissionGroupBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_permission_edit_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONEDITTITLE: {
              if ("layout/item_permission_edit_title_0".equals(tag)) {
                return new JurisdictionItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_permission_edit_title is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONMANAGE: {
              if ("layout/item_permission_manage_0".equals(tag)) {
                return new AuthItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_permission_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPERMISSIONSELECT: {
              if ("layout/item_permission_select_0".equals(tag)) {
                return new OneAuthItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_permission_select is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGDIALOG: {
              if ("layout/item_q_msg_dialog_0".equals(tag)) {
                return new TransferNameBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGRECORDDETAIL: {
              if ("layout/item_q_msg_record_detail_0".equals(tag)) {
                return new ContentDetailBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_record_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGRECORDINS: {
              if ("layout/item_q_msg_record_ins_0".equals(tag)) {
                return new MsgItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_record_ins is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGRECORDINSDOWN: {
              if ("layout/item_q_msg_record_ins_down_0".equals(tag)) {
                return new TicketItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_record_ins_down is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGRECORDINSUP: {
              if ("layout/item_q_msg_record_ins_up_0".equals(tag)) {
                return new TicketItemAltBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_record_ins_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGRECORDMAIL: {
              if ("layout/item_q_msg_record_mail_0".equals(tag)) {
                return new AtsSimpleFormBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_record_mail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGSYNC: {
              if ("layout/item_q_msg_sync_0".equals(tag)) {
                return new SyncItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_sync is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADINS: {
              if ("layout/item_q_msg_unread_ins_0".equals(tag)) {
                // item_q_msg_unread_ins has index 42. As in the other cases, the returned object
                // is new on each call, so no binding is shared or cached by this mapper.
                return new QmsgItemBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_ins is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADINSDETAIL: {
              if ("layout/item_q_msg_unread_ins_detail_0".equals(tag)) {
                return new QItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_ins_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADINSDOWN: {
              if ("layout/item_q_msg_unread_ins_down_0".equals(tag)) {
                return new ListItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_ins_down is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADINSTITLE: {
              if ("layout/item_q_msg_unread_ins_title_0".equals(tag)) {
                return new PnrItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_ins_title is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADINSUP: {
              if ("layout/item_q_msg_unread_ins_up_0".equals(tag)) {
                return new ItemSelectBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_ins_up is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADMAIL: {
              if ("layout/item_q_msg_unread_mail_0".equals(tag)) {
                return new ConstraintBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_mail is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQMSGUNREADSET: {
              if ("layout/item_q_msg_unread_set_0".equals(tag)) {
                return new SettingItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_q_msg_unread_set is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRULESLOG: {
              if ("layout/item_rules_log_0".equals(tag)) {
                return new RuleHistoryItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_rules_log is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRULESMANAGEMENT: {
              if ("layout/item_rules_management_0".equals(tag)) {
                // This is the last case of group 0, for index 50 (49 / 50 = 0). Index 51 belongs
                // to the second group, not here.
                return new AtsRulesItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_rules_management is invalid. Received: " + tag);
            }
          }
          // This break is reached only if an index from 1 to 50 had no case above. It lets control
          // reach the final return null instead of falling into the group 1 case.
          break;
        }
        // Group 1 holds local indices 51 to 67. For example, 51 gives 50 / 50 = 1, and 67 gives 66
        // / 50 = 1. An index of 101 or more would compute group 2, which has no case and ends at
        // return null.
        case 1: {
          // Every constant from 51 through 67 has a case here. A new layout indexed 68 would also
          // land in this group, because 67 / 50 = 1, so its case belongs in this switch.
          switch(localizedLayoutId) {
            // item_ticket_cabin (index 51) is the first case in group 1. It follows the same tag
            // check and throw-on-mismatch contract as group 0.
            case  LAYOUT_ITEMTICKETCABIN: {
              if ("layout/item_ticket_cabin_0".equals(tag)) {
                return new TicketFareBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_ticket_cabin is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTICKETDATAILD: {
              if ("layout/item_ticket_dataild_0".equals(tag)) {
                return new PassengerInfoBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_ticket_dataild is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMTICKETLIST: {
              if ("layout/item_ticket_list_0".equals(tag)) {
                return new FlightDetailBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for item_ticket_list is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSNEWRULEBASICE: {
              if ("layout/layout_ats_new_rule_basice_0".equals(tag)) {
                return new AtsRuleBasicBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_new_rule_basice is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEAPPLICATIONDATE: {
              if ("layout/layout_ats_rule_application_date_0".equals(tag)) {
                // layout_ats_rule_application_date, index 55, constructs the Impl-suffixed form
                // type directly with the caller's component and view.
                return new AtsRuleFormBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_application_date is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULECUSTOMER: {
              if ("layout/layout_ats_rule_customer_0".equals(tag)) {
                // layout_ats_rule_customer, index 56, likewise constructs its Impl-suffixed type.
                // An unexpected tag throws with the received value in the message.
                return new AtsRuleBindingImpl(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_customer is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEEIMODE: {
              if ("layout/layout_ats_rule_ei_mode_0".equals(tag)) {
                return new AtsRuleItemBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_ei_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEFIRSTFLIGHT: {
              if ("layout/layout_ats_rule_first_flight_0".equals(tag)) {
                return new AtsRuleFirstFlightBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_first_flight is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEFLIGHTRATE: {
              if ("layout/layout_ats_rule_flight_rate_0".equals(tag)) {
                return new AtsRuleFlightRateBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_flight_rate is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEFPMODE: {
              if ("layout/layout_ats_rule_fp_mode_0".equals(tag)) {
                return new AtsRuleFpModeBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_fp_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEPASSENGER: {
              if ("layout/layout_ats_rule_passenger_0".equals(tag)) {
                return new AtsRuleDetailBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_passenger is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULEPAYSETTING: {
              if ("layout/layout_ats_rule_pay_setting_0".equals(tag)) {
                return new RuleSettingBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_pay_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULETCMODE: {
              if ("layout/layout_ats_rule_tc_mode_0".equals(tag)) {
                return new AtsRuleTcModeBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_tc_mode is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATSRULETICKETMACHINE: {
              if ("layout/layout_ats_rule_ticket_machine_0".equals(tag)) {
                return new AtsRuleTicketMachineBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ats_rule_ticket_machine is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTOKBASEDIALOG: {
              if ("layout/layout_ok_base_dialog_0".equals(tag)) {
                return new NoticeBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for layout_ok_base_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUTICKETDETAILED: {
              if ("layout/popu_ticket_detailed_0".equals(tag)) {
                return new TicketDetailBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for popu_ticket_detailed is invalid. Received: " + tag);
            }
            // qmsg_tab_view has the highest index, 67 (66 / 50 = 1), and is the last case in group
            // 1.
            case  LAYOUT_QMSGTABVIEW: {
              if ("layout/qmsg_tab_view_0".equals(tag)) {
                return new QMsgTabViewBinding(bindable, view);
              }
              throw new IllegalArgumentException("The tag for qmsg_tab_view is invalid. Received: " + tag);
            }
          }
          // As in group 0, this break is reached only by an index in this group that has no case.
          // Control then goes to return null.
          break;
        }
      }
    }
    // Reached for layout ids missing from the table, and for any local index outside both groups.
    // A null return tells the runtime to try the mappers from collectDependencies.
    return null;
  }

  /**
   * The multi-root overload receives one view per root of the layout. In this mapper it returns
   * null in every case, after checking the tag of the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindable, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-index table as the single-view overload. An id that is not
    // listed gives 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. Tags on any other views in the array are never
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a listed layout with an untagged first view, this throws. When the tag is present,
        // the method still returns null below.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here with null.
    return null;
  }
}
