/*
 * Turns string-array resources into ordered maps from fixed option codes to ATSDialogTypeMode
 * entries, each holding an index and a display name, and offers lookups over those maps. Each
 * array is read once, when the object is created from a Context. Each build method returns a fresh
 * LinkedHashMap whose insertion order sets the order of the items. getModeName and getModeId look
 * up a name or an id by code. buildDropListItems turns a map into drop-list items and marks the
 * one whose id matches the id stored for a code in a second map.
 */
package com.tallevia.etermclouds.ats.utils

import android.content.Context
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.ats.model.ATSDialogTypeMode
import com.tallevia.mrt.vrc.dialog.VRCDropListView

class ATSUtil constructor(private var context: Context) {

    /**
     * All arrays load in the constructor, so the resources must exist when ATSUtil is created.
     * Each build method relies on the order of its array matching the order of its hard-coded
     * codes.
     */
    private val passengerTypes: Array<String> = context.resources.getStringArray(R.array.passenger_type)
    private val qteModes: Array<String> = context.resources.getStringArray(R.array.qte_mode)
    private val dfsqModes: Array<String> = context.resources.getStringArray(R.array.dfsq_mode)
    private val eiInstructions: Array<String> = context.resources.getStringArray(R.array.ei_instructions)
    private val eiPnrInstructions: Array<String> = context.resources.getStringArray(R.array.ei_pnr_instrucitons)
    private val tcInstructions: Array<String> = context.resources.getStringArray(R.array.tc_instrucitons)
    private val fpInstructions: Array<String> = context.resources.getStringArray(R.array.fp_instructions)
    private val payModes: Array<String> = context.resources.getStringArray(R.array.pay_mode)
    private val rrModes: Array<String> = context.resources.getStringArray(R.array.rr_mode)
    private val ticketModes: Array<String> = context.resources.getStringArray(R.array.ticket_mode)
    private val issueTimes: Array<String> = context.resources.getStringArray(R.array.issue_time)

    fun buildPassengerTypeModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        // With fewer than ten entries the map comes back empty rather than partly filled. An
        // entry's position in the array is both its id and the source of its name, so ADT gets id
        // 0 and the name passengerTypes[0].
        if (passengerTypes.size >= 10) {
            modes.put("ADT", ATSDialogTypeMode(0, passengerTypes[0]))
            modes.put("CNN", ATSDialogTypeMode(1, passengerTypes[1]))
            modes.put("INF", ATSDialogTypeMode(2, passengerTypes[2]))
            modes.put("EMI", ATSDialogTypeMode(3, passengerTypes[3]))
            modes.put("LBR", ATSDialogTypeMode(4, passengerTypes[4]))
            modes.put("SEA", ATSDialogTypeMode(5, passengerTypes[5]))
            modes.put("SRC", ATSDialogTypeMode(6, passengerTypes[6]))
            modes.put("STU", ATSDialogTypeMode(7, passengerTypes[7]))
            modes.put("VFR", ATSDialogTypeMode(8, passengerTypes[8]))
            modes.put("YTH", ATSDialogTypeMode(9, passengerTypes[9]))
        }
        return modes
    }

    fun buildQteModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        // Same pattern as above: it needs at least four entries, otherwise the map is returned
        // empty.
        if (qteModes.size >= 4) {
            modes.put("QTE_AIRCODE", ATSDialogTypeMode(0, qteModes[0]))
            modes.put("QTE_AIRCODE_NEGO_THREE", ATSDialogTypeMode(1, qteModes[1]))
            modes.put("QTE_AIRCODE_THREE", ATSDialogTypeMode(2, qteModes[2]))
            modes.put("QTE_AIRCODE_NEGO", ATSDialogTypeMode(3, qteModes[3]))
        }
        return modes
    }

    fun buildDfsqModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (dfsqModes.size >= 3) {
            modes.put("FDSQ_A", ATSDialogTypeMode(0, dfsqModes[0]))
            modes.put("FDSQ_A_UPDATE", ATSDialogTypeMode(1, dfsqModes[1]))
            modes.put("FDSQ_A_FROM_ORDER", ATSDialogTypeMode(2, dfsqModes[2]))
        }
        return modes
    }

    fun buildEiModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (eiInstructions.size >= 3) {
            // Here the keys are the digit strings 0 to 2, each equal to the id it maps to.
            modes.put("0", ATSDialogTypeMode(0, eiInstructions[0]))
            modes.put("1", ATSDialogTypeMode(1, eiInstructions[1]))
            modes.put("2", ATSDialogTypeMode(2, eiInstructions[2]))
        }
        return modes
    }

    fun buildEiPnrModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (eiPnrInstructions.size >= 3) {
            modes.put("CONVER_PNR", ATSDialogTypeMode(0, eiPnrInstructions[0]))
            modes.put("ORDER_PNR", ATSDialogTypeMode(1, eiPnrInstructions[1]))
            modes.put("PNR_ORDER", ATSDialogTypeMode(2, eiPnrInstructions[2]))
        }
        return modes
    }

    fun buildTcModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (tcInstructions.size >= 3) {
            // Keys are the digit strings 0 to 2, as in buildEiModes, but the names come from the
            // TC array.
            modes.put("0", ATSDialogTypeMode(0, tcInstructions[0]))
            modes.put("1", ATSDialogTypeMode(1, tcInstructions[1]))
            modes.put("2", ATSDialogTypeMode(2, tcInstructions[2]))
        }
        return modes
    }


    fun buildFpModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (fpInstructions.size >= 4) {
            modes.put("FP_CASH_CNY", ATSDialogTypeMode(0, fpInstructions[0]))
            modes.put("FP_CC", ATSDialogTypeMode(1, fpInstructions[1]))
            modes.put("FP_CHECK", ATSDialogTypeMode(2, fpInstructions[2]))
            modes.put("FP_ORDER", ATSDialogTypeMode(3, fpInstructions[3]))
        }
        return modes
    }

    fun buildPayModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (payModes.size >= 3) {
            modes.put("NOMAL", ATSDialogTypeMode(0, payModes[0]))
            modes.put("UATP", ATSDialogTypeMode(1, payModes[1]))
            modes.put("PAY_IN_ORDER", ATSDialogTypeMode(2, payModes[2]))
        }
        return modes
    }

    fun buildRrModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        // At two entries this is the lowest size threshold among the build methods.
        if (rrModes.size >= 2) {
            modes.put("BEFORE_ISSUE_RR", ATSDialogTypeMode(0, rrModes[0]))
            modes.put("NO_RR", ATSDialogTypeMode(1, rrModes[1]))
        }
        return modes
    }

    fun buildTicketModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (ticketModes.size >= 3) {
            modes.put("BSP", ATSDialogTypeMode(0, ticketModes[0]))
            modes.put("NATIVE", ATSDialogTypeMode(1, ticketModes[1]))
            modes.put("BOP", ATSDialogTypeMode(2, ticketModes[2]))
        }
        return modes
    }

    fun buildIssueTimeModes(): LinkedHashMap<String, ATSDialogTypeMode> {
        var modes: LinkedHashMap<String, ATSDialogTypeMode> = LinkedHashMap()
        if (issueTimes.size >= 4) {
            modes.put("NOW", ATSDialogTypeMode(0, issueTimes[0]))
            modes.put("NEXT0", ATSDialogTypeMode(1, issueTimes[1]))
            modes.put("NEXT2", ATSDialogTypeMode(2, issueTimes[2]))
            modes.put("NEXT4", ATSDialogTypeMode(3, issueTimes[3]))
        }
        return modes
    }

    /**
     * Returns an empty string for an empty key, an empty map or a key that is not in the map. For
     * example, getModeName(buildRrModes(), "NO_RR") gives rrModes[1].
     */
    fun getModeName(modes: LinkedHashMap<String, ATSDialogTypeMode>, key: String): String {
        var typeName: String = ""
        if (!key.isEmpty() && !modes.isEmpty()) {
            typeName = modes[key]?.name ?: typeName
        }
        return typeName
    }

    fun buildDropListItems(modes: LinkedHashMap<String, ATSDialogTypeMode>, selectModes: LinkedHashMap<String, Int>?, code: String): ArrayList<VRCDropListView.ListItem> {
        var listItems: ArrayList<VRCDropListView.ListItem> = ArrayList()
        // Nothing is built unless modes and selectModes are both non-empty. selectModes maps codes
        // to ids, and those ids are compared with each mode's id.
        if (!modes.isEmpty() && selectModes != null && !selectModes.isEmpty()) {
            var id: Int = -1
            // With an empty code, id stays -1, so no item is marked selected. A non-empty code
            // must be a key of selectModes.
            if (!code.isEmpty()) {
                id = selectModes[code]!!
            }
            for (item in modes) {
                // An item is marked selected when its id equals the looked-up id, and it carries
                // the display name plus the code as its key. For example, a looked-up id of 1
                // marks the second entry.
                listItems.add(VRCDropListView.ListItem(id == item.value.id, item.value.name, item.key))
            }
        }
        return listItems
    }

    fun getModeId(tmpType: String?, modes: LinkedHashMap<String, ATSDialogTypeMode>): Int {
        var tempId: Int = 0
        // Returns 0 for an empty string or an empty map. A null tmpType passes this check but
        // matches no non-null key, so it also gives 0. As a result, an unknown code and the first
        // code both give 0.
        if ((tmpType != null && tmpType.isEmpty()) || modes.isEmpty()) {
            return tempId
        }

        // A linear scan in insertion order that stops at the first key equal to tmpType.
        for (item in modes) {
            if (tmpType == item.key) {
                tempId = item.value.id;
                break
            }
        }
        return tempId

    }
}
