// Stand-in for the app's backend: appointments (inspections) and the office around them: lists,
// details, schedule, property, contacts, inspectors, services, fees, invoices, agreements, notes,
// events, time off, time clock, expenses, radon, support tickets, location tracks.
// Inspections are stored whole, in the nested shape the app's InspectionsModel reads.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static standin.StandInServer.on;
import static standin.StandInServer.store;

final class AppointmentApi extends StandInServer.Api {
    static final int INSPECTOR = 3, CLIENT = 5, AGENT = 6;

    /** The app reads event and time-off dates as "yyyy-MM-dd'T'HH:mm:ss": answer stored "yyyy-MM-dd HH:mm:ss" in that form. */
    static JsonArray isoT(JsonArray rows, String... keys) {
        for (JsonElement e : rows)
            for (String k : keys) {
                String v = str(e.getAsJsonObject(), k);
                if (v.length() > 10 && v.charAt(10) == ' ') e.getAsJsonObject().addProperty(k, v.substring(0, 10) + "T" + v.substring(11));
            }
        return rows;
    }

    /** A property's number fields left empty in the form are sent as "": stored as no value (the app reads numbers). */
    static void blankNumbers(JsonObject p) {
        for (String k : new String[]{"bathrooms", "bedrooms", "rooms", "floors"})
            if (p.has(k) && p.get(k).isJsonPrimitive() && str(p, k).trim().isEmpty()) p.remove(k);
    }

    static void register() {
        // ---- inspection lists ----
        on("get_inspection_Dashboard_data", r -> inspectionDetail(page(r, staffInspections(r, r.arg(0), false)), r.arg(0)));
        on("get_radon_appointments", r -> inspectionDetail(page(r, staffInspections(r, r.arg(0), true)), r.arg(0)));
        on("get_appointment_dashboard_data get_Appointment_history", r -> {
            long contactId = r.arg(1) != 0 ? r.arg(1) : r.l("contact_id");
            if (contactId == 0) contactId = num(r.user, "contact_id");
            final long cid = contactId;
            List<JsonObject> rows = inDates(r, store.where("inspections", i -> num(i, "company_id") == (r.arg(0) != 0 ? r.arg(0) : r.companyId())
                    && live(i) && (hasContact(i, "customer", cid) || hasContact(i, "agent", cid))));
            return inspectionDetail(page(r, search(rows, r.s("search"))), r.companyId());
        });
        on("incomplete_appointment_list", r -> {
            List<JsonObject> rows = store.where("inspections", i -> num(i, "company_id") == r.arg(0) && num(i, "is_deleted") == 0
                    && num(i, "finalsubmit") == 0 && num(i, "is_cancelled") == 0);
            Page p = page(r, search(rows, r.s("search")));
            JsonObject o = ok(Store.copy(p.rows));
            o.addProperty("count", p.total);
            return o;
        });
        on("inspection_review_mobile", r -> {
            long status = r.l("report_status");
            List<JsonObject> rows = store.where("inspections", i -> {
                if (num(i, "company_id") != r.arg(0) || !live(i)) return false;
                for (JsonObject t : ReportApi.templatesOf(num(i, "inspection_id")))
                    if (num(t, "report_status") == status) return true;
                return false;
            });
            return inspectionDetail(new Page(rows, rows.size()), r.arg(0));
        });
        on("get_inspection_by_employee_id_date_filter", r -> {
            String day = r.s("Date").length() >= 10 ? r.s("Date").substring(0, 10) : today();
            return ok(noteProperties(store.where("inspections", i -> live(i) && str(i, "inspection_date").startsWith(day) && hasInspector(i, r.arg(0)))));
        });
        on("get_note_inspections", r -> {
            long role = num(r.user, "role_id");
            return ok(noteProperties(inDates(r, store.where("inspections", i -> num(i, "company_id") == r.arg(0) && live(i)
                    && (role != INSPECTOR || hasInspector(i, r.arg(1)))))));
        });
        on("get_note_recipients", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonArray a = new JsonArray();
            a.add(obj("agent", arr(i, "agent"), "customer", arr(i, "customer"), "inspection_inspectors", arr(i, "inspection_inspectors")));
            return ok(a);
        });

        // ---- one inspection ----
        on("create_appointment_by_mobile", r -> createAppointment(r));
        on("cancel_inspection", r -> {
            JsonObject i = inspection(r.arg(0));
            i.addProperty("is_cancelled", 1);
            i.addProperty("cancelled_comment", r.s("cancelled_comment"));
            i.addProperty("cancelled_datetime", now());
            touch(i, r);
            return ok("Appointment cancelled successfully.", i.deepCopy());
        });
        on("inspection_confirm_date_time", r -> {
            JsonObject i = inspection(r.arg(0));
            i.addProperty("is_confirm_date_time", 1);
            touch(i, r);
            return ok("Appointment date and time confirmed.", i.deepCopy());
        });
        on("inspection_date_time_update", r -> {
            JsonObject i = inspection(r.arg(0));
            for (String k : new String[]{"inspection_date", "starttime", "endtime"}) i.addProperty(k, r.s(k));
            i.addProperty("is_confirm_date_time", 0);
            touch(i, r);
            return ok("Appointment rescheduled successfully.", i.deepCopy());
        });
        on("update_inspection_notes", r -> {
            JsonObject i = inspection(r.arg(0));
            i.addProperty("inspection_notes", r.s("inspection_notes"));
            touch(i, r);
            return ok("Notes updated successfully.", i.deepCopy());
        });
        on("delete_inspection", r -> {
            JsonObject i = inspection(r.arg(0));
            i.addProperty("is_deleted", 1);
            touch(i, r);
            return ok("Appointment deleted successfully.", null);
        });
        on("update_property", r -> {
            JsonObject i = inspection(r.l("inspection_id"));
            JsonObject p = obj(i, "property");
            merge(p, r.body, "inspection_questions", "inspection_id", "user_id");
            blankNumbers(p);
            p.addProperty("property_id", r.arg(0) != 0 ? r.arg(0) : num(p, "property_id"));
            for (JsonElement e : arr(r.body, "inspection_questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject stored = byId(arr(i, "inspection_questions"), "inspection_question_id", num(q, "inspection_question_id"));
                if (stored == null) continue;
                for (JsonElement oe : arr(stored, "inspection_question_options")) {
                    JsonObject opt = oe.getAsJsonObject();
                    JsonObject sent = byId(arr(q, "inspection_question_options"), "inspection_question_option_id", num(opt, "inspection_question_option_id"));
                    opt.addProperty("is_set", sent != null ? 1 : 0);
                    opt.addProperty("selected", sent != null);
                    if (sent != null && sent.has("option_text")) opt.add("option_text", sent.get("option_text"));
                }
            }
            touch(i, r);
            JsonObject o = ok("Property updated successfully.", p.deepCopy());
            o.add("inspection_customers", arr(i, "customer").deepCopy());
            o.add("inspection_agents", arr(i, "agent").deepCopy());
            o.add("inspection_questions", arr(i, "inspection_questions").deepCopy());
            o.add("inspection_fees", arr(i, "inspection_fees").deepCopy());
            o.add("inspection_invoice", i.get("inspection_invoice").deepCopy());
            return o;
        });
        on("get_inspection_property", r -> {
            JsonObject i = inspection(r.arg(1));
            return ok(obj("property", i.get("property"), "question", arr(i, "inspection_questions")));
        });
        on("get_home_energy_generate_score", r -> {
            JsonObject i = inspection(r.arg(0));
            if (!i.has("home_energy") || i.get("home_energy").isJsonNull()) return err("No home energy assessment has been saved for this inspection.");
            JsonObject h = i.getAsJsonObject("home_energy");
            return ok("Home energy score generated.", h.deepCopy());
        });

        // ---- services, fees, invoice ----
        on("get_service", r -> {
            JsonObject i = r.arg(1) != 0 ? store.find("inspections", "inspection_id", r.arg(1)) : null;
            JsonArray a = new JsonArray();
            for (JsonObject s : store.where("services", s -> num(s, "company_id") == r.arg(0) && num(s, "is_deleted") == 0)) {
                JsonObject is = i == null ? null : byId(arr(i, "inspection_services"), "service_id", num(s, "service_id"));
                JsonObject d = obj("company_id", num(s, "company_id"), "service_id", num(s, "service_id"), "service_name", str(s, "service_name"),
                        "description", str(s, "description"), "fixed_price", str(s, "fixed_price"), "duration", num(s, "duration"),
                        "fee_type_id", num(s, "fee_type_id"), "is_quantity_required", num(s, "is_quantity_required"), "employee_id", num(s, "employee_id"),
                        "service_bool", is != null, "inspection_service_id", is == null ? 0 : num(is, "inspection_service_id"),
                        "quantity", is == null ? 1 : num(is, "quantity"));
                a.add(d);
            }
            return ok(a);
        });
        on("get_inspection_services", r -> ok(arr(inspection(r.arg(0)), "inspection_services").deepCopy()));
        on("add_inspection_service", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(r.body, "inspection_services")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject old = byId(arr(i, "inspection_services"), "service_id", num(s, "service_id"));
                keep.add(inspectionService(i, num(s, "service_id"), Math.max(1, num(s, "quantity")), old));
            }
            i.add("inspection_services", keep);
            recalc(i);
            touch(i, r);
            return ok("Services updated successfully.", parts(i));
        });
        on("update_inspection_service", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonObject s = byId(arr(i, "inspection_services"), "inspection_service_id", r.l("inspection_service_id"));
            if (s == null) return err("Service not found on this inspection.");
            s.addProperty("quantity", Math.max(1, r.l("quantity")));
            recalc(i);
            touch(i, r);
            return ok("Service updated successfully.", parts(i));
        });
        on("delete_service", r -> {
            JsonObject i = inspection(r.arg(1));
            JsonArray a = arr(i, "inspection_services");
            JsonObject s = byId(a, "inspection_service_id", r.arg(0));
            if (s == null) return err("Service not found on this inspection.");
            a.remove(s);
            recalc(i);
            touch(i, r);
            return ok("Service deleted successfully.", parts(i));
        });
        on("update_inspection_fees", r -> {
            JsonObject i = inspection(r.arg(1));
            JsonArray fees = arr(i, "inspection_fees");
            for (JsonElement e : arr(r.body, "inspectionfees")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject old = num(f, "inspection_fees_id") == 0 ? null : byId(fees, "inspection_fees_id", num(f, "inspection_fees_id"));
                if (old == null) {
                    old = obj("inspection_fees_id", store.newId(), "inspection_id", num(i, "inspection_id"), "company_id", num(i, "company_id"), "quantity", 1);
                    fees.add(old);
                }
                merge(old, f, "inspection_fees_id", "inspection_id");
            }
            recalc(i);
            touch(i, r);
            return ok("Fees updated successfully.", parts(i));
        });
        on("get_inspection_invoice", r -> ok(inspection(r.arg(0)).get("inspection_invoice").deepCopy()));
        on("update_invoice_note", r -> {
            for (JsonObject i : store.table("inspections")) {
                JsonObject inv = obj(i, "inspection_invoice");
                if (num(inv, "inspection_invoice_id") == r.l("inspection_invoice_id")) {
                    inv.addProperty("invoice_note", r.s("invoice_note"));
                    touch(i, r);
                    return ok("Invoice note updated successfully.", inv.deepCopy());
                }
            }
            return err("Invoice not found.");
        });
        on("send_invoice", r -> mail(r, inspection(r.arg(0)), "Invoice", arr(r.body, "email_address"), "email_id"));
        on("customer_agent_types", r -> ok(Store.copy(store.where("customer_agent_types", "company_id", r.arg(0)))));
        on("get_question_option", r -> ok(Store.copy(store.where("service_questions", "company_id", r.arg(0)))));

        // ---- contacts and inspectors ----
        on("get_contacts_by_page get_active_contact_by_page", r -> {
            List<Long> types = new ArrayList<>();
            for (JsonElement e : arr(r.body, "ContactTypeId")) types.add(e.getAsLong());
            if (r.l("contact_type_id") != 0) types.add(r.l("contact_type_id"));
            String q = r.s("search").toLowerCase(Locale.ROOT);
            boolean activeOnly = r.name.equals("get_active_contact_by_page");
            List<JsonObject> rows = store.where("contacts", c -> num(c, "company_id") == r.arg(0) && num(c, "is_deleted") == 0
                    && (!activeOnly || num(c, "is_active") == 1) && (types.isEmpty() || types.contains(num(c, "contact_type_id")))
                    && (q.isEmpty() || (str(c, "first_name") + " " + str(c, "last_name") + " " + str(c, "email_address")).toLowerCase(Locale.ROOT).contains(q)));
            rows.sort(Comparator.comparing(c -> (str(c, "first_name") + str(c, "last_name")).toLowerCase(Locale.ROOT)));
            Page p = page(r, rows);
            JsonObject o = ok(Store.copy(p.rows));
            o.addProperty("count", p.total);
            return o;
        });
        on("save_inspection_client save_inspection_agent", r -> {
            boolean agent = r.name.endsWith("agent");
            String key = agent ? "agent" : "customer";
            JsonObject c = r.l("contact_id") == 0 ? null : store.find("contacts", "contact_id", r.l("contact_id"));
            if (c == null) {
                c = obj("contact_id", store.newId(), "company_id", r.l("company_id") != 0 ? r.l("company_id") : r.companyId(), "is_deleted", 0, "is_active", 1);
                store.table("contacts").add(c);
            }
            merge(c, r.body, "contact_id", "company_id", "inspection_contact_id", "inspection_contact_customer_agent_types", "buyer_seller_type", "is_signature_required");
            c.addProperty("contact_type_id", agent ? 3 : 1);
            JsonObject sent = merge(new JsonObject(), r.body);
            sent.addProperty("contact_id", num(c, "contact_id"));
            JsonObject i = r.arg(0) == 0 ? null : inspection(r.arg(0));
            JsonObject ic = inspectionContact(i == null ? obj("inspection_id", 0) : i, key, sent);
            if (i != null) {
                JsonObject old = r.l("inspection_contact_id") != 0 ? byId(arr(i, key), "inspection_contact_id", r.l("inspection_contact_id"))
                        : byId(arr(i, key), "contact_id", num(c, "contact_id"));
                if (old == null) arr(i, key).add(ic);
                else {
                    for (String k : new String[]{"buyer_seller_type", "inspection_contact_customer_agent_types", "customer_agent_type_id", "customer_agent_type_name", "is_signature_required"})
                        if (ic.has(k)) old.add(k, ic.get(k));
                    for (JsonElement t : arr(old, "inspection_contact_customer_agent_types"))
                        t.getAsJsonObject().addProperty("inspection_contact_id", num(old, "inspection_contact_id"));
                    ic = old;
                }
                touch(i, r);
            }
            ic.add("contact", c.deepCopy());
            return ok("Contact saved successfully.", ic.deepCopy());
        });
        on("add_contact_for_appointment", r -> {
            // status 1 asks first: contacts of the type alike to the new one (same email, or same name) are
            // answered with status 2 for the app to choose from; status 2 ("Add this contact") adds it anyway.
            String mail = r.s("email_address").trim(), name = (r.s("first_name").trim() + " " + r.s("last_name").trim());
            List<JsonObject> alike = store.where("contacts", x -> num(x, "company_id") == r.arg(0) && num(x, "is_deleted") == 0
                    && num(x, "contact_type_id") == r.l("contact_type_id") && ((!mail.isEmpty() && mail.equalsIgnoreCase(str(x, "email_address")))
                    || name.equalsIgnoreCase(str(x, "first_name").trim() + " " + str(x, "last_name").trim())));
            if (!alike.isEmpty() && r.l("status") == 1) {
                JsonObject o = ok("Contacts like this one already exist.", Store.copy(alike));
                o.addProperty("status", 2);
                return o;
            }
            JsonObject c = store.upsert("contacts", "contact_id", merge(obj("company_id", r.arg(0), "is_active", 1, "is_deleted", 0, "user_id", 0), r.body,
                    "inspection_id", "status", "inspection_contact_id", "inspection_contact_customer_agent_types"));
            JsonObject o = ok("Contact saved successfully.", list(List.of(c.deepCopy())));
            o.addProperty("status", 1);
            return o;
        });
        on("add_inspection_client add_inspection_agent", r -> {
            JsonObject i = inspection(r.arg(0));
            String key = r.name.equals("add_inspection_client") ? "customer" : "agent";
            for (JsonElement e : arr(r.body, "contacts")) {
                JsonObject sent = e.getAsJsonObject();
                if (!hasContact(i, key, num(sent, "contact_id"))) arr(i, key).add(inspectionContact(i, key, sent));
            }
            touch(i, r);
            return ok("Contacts added successfully.", arr(i, key).deepCopy());
        });
        on("delete_inspection_client delete_inspection_agent", r -> {
            JsonObject i = inspection(r.arg(1));
            JsonArray a = arr(i, r.name.equals("delete_inspection_client") ? "customer" : "agent");
            JsonObject c = byId(a, "inspection_contact_id", r.arg(0));
            if (c == null) return err("Contact not found on this inspection.");
            a.remove(c);
            touch(i, r);
            JsonObject o = ok("Contact removed successfully.", a.deepCopy());
            o.add("inspection_questions", arr(i, "inspection_questions").deepCopy());
            return o;
        });
        on("contact_allow_report", r -> {
            JsonObject i = inspection(r.l("inspection_id"));
            JsonObject c = byId(arr(i, r.s("is_from").equals("agent") ? "agent" : "customer"), "inspection_contact_id", r.l("inspection_contact_id"));
            if (c == null) return err("Contact not found on this inspection.");
            // the app sends the contact's current access; the answer carries the flipped one
            c.addProperty("allow_report", r.l("allow_report") == 1 ? 0 : 1);
            touch(i, r);
            JsonObject o = ok("Report access updated.", null);
            o.addProperty("data", num(c, "allow_report"));
            return o;
        });
        on("get_inspection_contact", r -> {
            JsonObject i = inspection(r.arg(0));
            return ok(obj("client", arr(i, "customer"), "agent", arr(i, "agent")));
        });
        on("get_company_inspector", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : inspectors(r.arg(0)))
                a.add(merge(obj("is_requested", false, "inspection_inspector_id", 0), e));
            return ok(a);
        });
        on("get_inspectors", r -> ok(list(copies(inspectors(r.arg(0))))));
        on("add_inspection_inspector", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonArray keep = new JsonArray();
            for (JsonElement e : arr(r.body, "inspector")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject old = byId(arr(i, "inspection_inspectors"), "employee_id", num(sent, "employee_id"));
                keep.add(old != null ? old : inspectionInspector(i, num(sent, "employee_id"), false));
            }
            if (keep.isEmpty()) return err("Please select at least one inspector.");
            i.add("inspection_inspectors", keep);
            touch(i, r);
            return ok("Inspectors updated successfully.", keep.deepCopy());
        });
        on("delete_inspection_inspector", r -> {
            JsonObject i = inspection(r.arg(1));
            JsonArray a = arr(i, "inspection_inspectors");
            JsonObject x = byId(a, "inspection_inspector_id", r.arg(0));
            if (x == null) return err("Inspector not found on this inspection.");
            if (a.size() == 1) return err("An appointment needs at least one inspector.");
            a.remove(x);
            touch(i, r);
            return ok("Inspector removed successfully.", a.deepCopy());
        });
        on("get_inspection_inspector", r -> ok(arr(inspection(r.arg(0)), "inspection_inspectors").deepCopy()));

        // ---- agreements ----
        on("get_inspection_agreement", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonArray out = arr(i, "inspection_agreements").deepCopy();
            for (JsonElement ae : out) {  // the customers who sign each agreement, with their signature once signed
                JsonObject a = ae.getAsJsonObject();
                JsonArray contacts = new JsonArray();
                for (JsonElement ce : arr(i, "customer")) {
                    JsonObject c = ce.getAsJsonObject();
                    JsonObject person = store.find("contacts", "contact_id", num(c, "contact_id"));
                    JsonObject row = person == null ? new JsonObject() : person.deepCopy();
                    merge(row, obj("contact_id", num(c, "contact_id"), "inspection_contact_id", num(c, "inspection_contact_id"),
                            "contact_type_id", 1, "buyer_seller_type", num(c, "buyer_seller_type"),
                            "is_signature_required", c.has("is_signature_required") ? num(c, "is_signature_required") : 1));
                    JsonObject sign = null;
                    for (JsonElement se : arr(i, "agreement_signatures")) {
                        JsonObject s = se.getAsJsonObject();
                        if (num(s, "inspection_agreement_id") == num(a, "inspection_agreement_id") && num(s, "customer_id") == num(c, "inspection_contact_id"))
                            sign = s.deepCopy();
                    }
                    row.add("agreement_sign", sign == null ? JsonNull.INSTANCE : sign);
                    contacts.add(row);
                }
                a.add("agreement_contact", contacts);
            }
            return ok(out);
        });
        on("create_agreement_signature", r -> {
            JsonObject i = inspection(r.l("inspection_id"));
            if (byId(arr(i, "inspection_agreements"), "inspection_agreement_id", r.l("inspection_agreement_id")) == null)
                return err("Agreement not found on this inspection.");
            JsonObject s = obj("signature_id", store.newId(), "signature_datetime", now(), "signature_file_path", r.s("signature_file_path"),
                    "content", "", "inspection_agreement_id", r.l("inspection_agreement_id"), "inspection_id", num(i, "inspection_id"),
                    "customer_id", r.l("inspection_contact_id"), "inspector_id", r.l("inspector_id"), "is_deleted", 0, "company_id", num(i, "company_id"));
            arr(i, "agreement_signatures").add(s);
            JsonObject c = byId(arr(i, "customer"), "inspection_contact_id", r.l("inspection_contact_id"));
            if (c != null) arr(c, "agreement_signatures").add(s.deepCopy());
            JsonObject in = byId(arr(i, "inspection_inspectors"), "inspection_inspector_id", r.l("inspector_id"));
            if (in != null) arr(in, "agreement_signatures").add(s.deepCopy());
            touch(i, r);
            return ok("Agreement signed successfully.", s.deepCopy());
        });
        on("print_inspection_agreement", r -> {
            JsonObject i = inspection(r.arg(1));
            JsonObject a = byId(arr(i, "inspection_agreements"), "inspection_agreement_id", r.arg(2));
            if (a == null) return err("Agreement not found.");
            StringBuilder html = new StringBuilder("<html><body><h2>").append(str(a, "agreement_title")).append("</h2>")
                    .append(str(a, "agreement_content"));
            for (JsonElement e : arr(i, "agreement_signatures")) {
                JsonObject s = e.getAsJsonObject();
                if (num(s, "inspection_agreement_id") == r.arg(2))
                    html.append("<p>Signed ").append(str(s, "signature_datetime")).append("<br><img width=\"200\" src=\"")
                            .append(str(s, "signature_file_path")).append("\"></p>");
            }
            return ok(new com.google.gson.JsonPrimitive(html.append("</body></html>").toString()));
        });
        on("send_agreement_notification", r -> mail(r, inspection(r.arg(0)), "Agreement", arr(r.body, "contact"), "contact_id"));
        on("deleteInspectionAgreement", r -> {
            for (JsonObject i : store.table("inspections")) {
                JsonObject a = byId(arr(i, "inspection_agreements"), "inspection_agreement_id", r.arg(0));
                if (a != null) {
                    arr(i, "inspection_agreements").remove(a);
                    touch(i, r);
                    return ok("Agreement deleted successfully.", null);
                }
            }
            return err("Agreement not found.");
        });

        // ---- notes ----
        on("get_notes", r -> {
            String q = r.s("search").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = store.where("notes", n -> num(n, "company_id") == r.arg(0) && visibleNote(n, r)
                    && (q.isEmpty() || (str(n, "title") + str(n, "description")).toLowerCase(Locale.ROOT).contains(q)));
            rows.sort(Comparator.comparing((JsonObject n) -> str(n, "create_date")).reversed());
            Page p = page(r, rows);
            JsonObject o = ok(Store.copy(p.rows));
            o.addProperty("count", p.total);
            return o;
        });
        on("add_note", r -> {
            JsonObject n = merge(obj("company_id", r.companyId(), "user_role_id", num(r.user, "role_id"), "create_date", now(),
                    "user_first_name", str(r.user, "first_name"), "user_last_name", str(r.user, "last_name"), "comments", new JsonArray()), r.body, "note_id");
            n.addProperty("note_id", store.newId());
            JsonObject i = store.find("inspections", "inspection_id", r.l("inspection_id"));
            if (i != null) n.add("note_inspection", noteInspection(i));
            store.table("notes").add(n);
            return ok("Note added successfully.", n.deepCopy());
        });
        on("get_note_comment", r -> {
            JsonObject n = need(store.find("notes", "note_id", r.arg(0)), "Note not found.");
            String q = r.s("search").toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (JsonElement e : arr(n, "comments"))
                if (str(e.getAsJsonObject(), "comment_text").toLowerCase(Locale.ROOT).contains(q)) rows.add(e.deepCopy());
            return ok(obj("count", rows.size(), "title", str(n, "title"), "rows", rows));
        });
        on("add_note_comment", r -> {
            JsonObject n = need(store.find("notes", "note_id", r.arg(0)), "Note not found.");
            JsonObject u = r.user.deepCopy();
            u.remove("password");
            JsonObject c = obj("note_id", num(n, "note_id"), "comment_text", r.s("note_comments"), "create_date", now(), "is_deleted", 0,
                    "notecomments", obj("note_id", num(n, "note_id"), "user_id", r.userId(), "is_deleted", 0, "user", u));
            arr(n, "comments").add(c);
            return ok("Comment added successfully.", c.deepCopy());
        });

        // ---- events and time off ----
        on("get_events", r -> {
            List<Long> emps = longs(arr(r.body, "employee"), "employee_id");
            List<JsonObject> rows = store.where("events", e -> num(e, "company_id") == r.l("company_id") && num(e, "is_deleted") == 0
                    && (emps.isEmpty() || anyIn(arr(e, "event_inspectors"), "inspector_id", emps)));
            rows.sort(Comparator.comparing(e -> str(e, "start_datetime")));
            Page p = page(r, rows);
            JsonObject o = ok(isoT(Store.copy(p.rows), "start_datetime", "end_datetime"));
            o.addProperty("count", p.total);
            return o;
        });
        on("create_update_event", r -> {
            JsonObject e = r.l("event_id") == 0 ? null : store.find("events", "event_id", r.l("event_id"));
            if (e == null) {
                e = obj("event_id", store.newId(), "company_id", r.l("company_id"), "is_deleted", 0, "is_recurrence_event", 0, "parent_event_id", 0);
                store.table("events").add(e);
            }
            for (String k : new String[]{"title", "description", "start_datetime", "end_datetime"}) e.addProperty(k, r.s(k));
            e.addProperty("last_update_date", now());
            JsonArray ins = new JsonArray();
            for (JsonElement x : arr(r.body, "inspectors")) {
                JsonObject emp = store.find("employees", "employee_id", x.getAsLong());
                ins.add(obj("event_inspector_id", store.newId(), "event_id", num(e, "event_id"), "inspector_id", x.getAsLong(), "employee", emp));
            }
            e.add("event_inspectors", ins);
            return ok("Event saved successfully.", e.deepCopy());
        });
        on("delete_event", r -> {
            JsonObject e = need(store.find("events", "event_id", r.l("event_id")), "Event not found.");
            e.addProperty("is_deleted", 1);
            return ok("Event deleted successfully.", null);
        });
        on("get_leaves", r -> {
            List<Long> emps = new ArrayList<>();
            for (JsonElement x : arr(r.body, "employee_id")) emps.add(x.getAsLong());
            List<JsonObject> rows = store.where("leaves", l -> num(l, "company_id") == r.l("company_id") && (emps.isEmpty() || emps.contains(num(l, "employee_id"))));
            rows.sort(Comparator.comparing(l -> str(l, "start")));
            int size = (int) Math.max(1, num(r.body, "pageRecords")), pg = (int) Math.max(1, num(r.body, "page"));
            JsonObject o = ok(isoT(Store.copy(rows.subList(Math.min(rows.size(), (pg - 1) * size), Math.min(rows.size(), pg * size))), "start", "end"));
            o.addProperty("count", rows.size());
            return o;
        });
        on("add_update_leaves", r -> {
            JsonObject l = r.l("employee_leave_id") == 0 ? null : store.find("leaves", "employee_leave_id", r.l("employee_leave_id"));
            if (l == null) {
                l = obj("employee_leave_id", store.newId(), "company_id", r.companyId());
                store.table("leaves").add(l);
            }
            l.addProperty("employee_id", r.l("employee_id"));
            l.add("employee", store.find("employees", "employee_id", r.l("employee_id")));
            l.addProperty("title", r.s("title"));
            l.addProperty("description", r.s("description"));
            l.addProperty("start", r.s("startDate") + " " + r.s("startTime"));
            l.addProperty("end", r.s("endDate") + " " + r.s("endTime"));
            l.addProperty("last_update_date", now());
            return ok("Time off saved successfully.", l.deepCopy());
        });
        on("delete_leaves", r -> store.remove("leaves", "employee_leave_id", r.arg(0))
                ? ok("Time off deleted successfully.", null) : err("Time off not found."));

        // ---- time clock ----
        on("get_time_clock_task", r -> {
            String day = r.s("Date");
            List<JsonObject> rows = store.where("Time_Clock_Task", t -> num(t, "company_id") == r.arg(0) && num(t, "user_id") == (r.l("user_id") != 0 ? r.l("user_id") : r.userId())
                    && num(t, "is_deleted") == 0 && (day.isEmpty() || day.equalsIgnoreCase("all") || str(t, "time_clock_date").startsWith(day)));
            java.util.TreeMap<String, JsonArray> byDay = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject t : rows) byDay.computeIfAbsent(str(t, "time_clock_date").length() >= 10 ? str(t, "time_clock_date").substring(0, 10) : str(t, "time_clock_date"), k -> new JsonArray()).add(t.deepCopy());
            List<JsonObject> days = new ArrayList<>();
            for (var d : byDay.entrySet()) {
                long secs = 0;
                for (JsonElement e : d.getValue()) secs += seconds(e.getAsJsonObject());
                days.add(obj("time_clock_date", d.getKey(), "time_clock_tasks", d.getValue(), "total_time", String.format("%02d:%02d", secs / 3600, secs / 60 % 60)));
            }
            Page p = page(r, days);
            JsonObject o = ok(list(p.rows));
            o.addProperty("count", p.total);
            return o;
        });

        // ---- expenses ----
        on("get_inspector_expenses", r -> {
            List<JsonObject> rows = store.where("expenses", e -> num(e, "inspector_user_id") == r.arg(0) && num(e, "is_deleted") == 0);
            rows.sort(Comparator.comparing((JsonObject e) -> str(e, "expense_timestamp_utc")).reversed());
            return ok(Store.copy(rows));
        });
        on("add_update_inspector_expense", r -> {
            JsonObject e = r.l("expense_id") == 0 ? null : store.find("expenses", "expense_id", r.l("expense_id"));
            if (e == null) {
                e = obj("expense_id", store.newId(), "company_id", r.companyId(), "is_deleted", 0, "created_by", r.userId(), "create_date", now());
                store.table("expenses").add(e);
            }
            merge(e, r.body, "expense_id", "inspector_expenses_media", "amount");
            e.addProperty("amount", Double.parseDouble(r.s("amount").isEmpty() ? "0" : r.s("amount")));
            JsonArray media = new JsonArray();
            for (JsonElement x : arr(r.body, "inspector_expenses_media")) {
                JsonObject m = x.getAsJsonObject().deepCopy();
                if (num(m, "inspector_expenses_media_id") == 0) m.addProperty("inspector_expenses_media_id", store.newId());
                m.addProperty("expense_id", num(e, "expense_id"));
                m.addProperty("is_deleted", 0);
                media.add(m);
            }
            e.add("inspector_expenses_media", media);
            return ok("Expense saved successfully.", e.deepCopy());
        });
        on("delete_inspector_expense", r -> {
            JsonObject e = need(store.find("expenses", "expense_id", r.arg(0)), "Expense not found.");
            e.addProperty("is_deleted", 1);
            return ok("Expense deleted successfully.", null);
        });

        // ---- radon ----
        on("get_add_radon_appointments_data", r -> {
            String from = r.s("start_date").isEmpty() ? today() : r.s("start_date");
            JsonArray ins = new JsonArray();
            for (JsonObject i : staffInspections(r, r.arg(0), false))
                if (str(i, "inspection_date").compareTo(from) >= 0)
                    ins.add(obj("inspection_id", num(i, "inspection_id"), "inspection_no", str(i, "inspection_no"), "property", i.get("property")));
            return ok(obj("radon_equipments", Store.copy(store.where("radon_equipments", "company_id", r.arg(0))), "inspection", ins));
        });
        on("get_radon_equipments", r -> {
            if (r.s("equipment_name").trim().isEmpty()) return err("Please enter the equipment name.");
            JsonObject e = obj("radon_equipments_id", store.newId(), "equipment_name", r.s("equipment_name").trim(), "company_id", r.arg(0));
            store.table("radon_equipments").add(e);
            return ok("Equipment added successfully.", e.deepCopy());
        });
        on("get_add_radon_appointments", r -> {
            JsonObject i = inspection(r.l("inspection_id"));
            JsonObject a = merge(obj("radon_appointment_id", store.newId(), "company_id", r.arg(0), "is_complete", 0, "is_cancel", 0, "is_deleted", 0,
                    "created_by", r.userId(), "created_date", now(), "radon_appointment_media", new JsonArray()), r.body, "radon_appointment_id", "user_id");
            arr(i, "radon_appointments").add(a);
            touch(i, r);
            return ok("Radon appointment added successfully.", a.deepCopy());
        });
        on("complete_radon_appointment reschedule_radon_appointment cancel_radon_appointment", r -> {
            for (JsonObject i : store.table("inspections")) {
                JsonObject a = byId(arr(i, "radon_appointments"), "radon_appointment_id", r.arg(0));
                if (a == null) continue;
                merge(a, r.body, "radon_appointment_id", "user_id");
                if (r.name.startsWith("complete")) a.addProperty("is_complete", 1);
                if (r.name.startsWith("cancel")) a.addProperty("is_cancel", 1);
                a.addProperty("last_updated_by", r.userId());
                a.addProperty("last_update_date", now());
                touch(i, r);
                return ok("Radon appointment updated successfully.", a.deepCopy());
            }
            return err("Radon appointment not found.");
        });

        // ---- support tickets ----
        on("support_ticket_by_user_id", r -> {
            long status = r.l("status");
            String q = r.s("SearchText").toLowerCase(Locale.ROOT);
            List<JsonObject> rows = store.where("support_tickets", t -> num(t, "company_id") == r.companyId() && num(t, "is_deleted") == 0
                    && (num(r.user, "role_id") == 4 || num(r.user, "role_id") == 2 || num(t, "user_id") == r.arg(0))
                    && (status == 0 || num(t, "status") == status) && (q.isEmpty() || (str(t, "title") + str(t, "description")).toLowerCase(Locale.ROOT).contains(q)));
            rows.sort(Comparator.comparing((JsonObject t) -> str(t, "create_date")).reversed());
            int size = (int) Math.max(1, r.l("PageRecord")), pg = (int) Math.max(1, r.l("PageNumber"));
            return ok(obj("count", rows.size(), "rows", Store.copy(rows.subList(Math.min(rows.size(), (pg - 1) * size), Math.min(rows.size(), pg * size)))));
        });
        on("support_ticket", r -> {
            JsonObject t = obj("support_ticket_id", store.newId(), "company_id", r.arg(0), "user_id", r.userId(), "role_id", num(r.user, "role_id"),
                    "title", r.s("title"), "description", r.s("description"), "status", 1, "is_ticket_priority", r.l("priority_type"),
                    "create_date", now(), "is_deleted", 0, "user", publicUser(r.user), "support_ticket_conversations", new JsonArray());
            JsonObject i = store.find("inspections", "inspection_id", r.l("inspection_id"));
            if (i != null) t.add("inspection", noteInspection(i));
            conversation(t, r, r.s("description"), arr(r.body, "ticket_attachment"));
            history(t, r, 1);
            store.table("support_tickets").add(t);
            return ok("Support ticket created successfully.", t.deepCopy());
        });
        on("support_ticket_conversations", r -> ok(obj("row_data", ticket(r.arg(0)))));
        on("support_ticket_conversation support_ticket_resolve_close", r -> {
            JsonObject t = ticket(r.arg(1));
            if (!r.s("conversation_text").isEmpty() || !arr(r.body, "ticket_attachment").isEmpty())
                conversation(t, r, r.s("conversation_text"), arr(r.body, "ticket_attachment"));
            if (r.body.has("status") && r.l("status") != num(t, "status")) {
                t.addProperty("status", r.l("status"));
                history(t, r, r.l("status"));
            }
            return ok("Ticket updated successfully.", t.deepCopy());
        });
        on("ticket_conversations_update", r -> {
            for (JsonObject t : store.table("support_tickets")) {
                JsonObject c = byId(arr(t, "support_ticket_conversations"), "ticket_conversation_id", r.arg(0));
                if (c == null) continue;
                c.addProperty("conversation_text", r.s("conversation_text"));
                c.add("support_ticket_attachments", attachments(t, num(c, "ticket_conversation_id"), arr(r.body, "ticket_attachment"), r));
                return ok("Message updated successfully.", c.deepCopy());
            }
            return err("Message not found.");
        });
        on("ticket_conversations", r -> {
            for (JsonObject t : store.table("support_tickets")) {
                JsonObject c = byId(arr(t, "support_ticket_conversations"), "ticket_conversation_id", r.arg(0));
                if (c == null) continue;
                arr(t, "support_ticket_conversations").remove(c);
                return ok("Message deleted successfully.", null);
            }
            return err("Message not found.");
        });
        on("delete_support_ticket", r -> {
            JsonObject t = ticket(r.arg(0));
            t.addProperty("is_deleted", 1);
            return ok("Support ticket deleted successfully.", null);
        });
        on("support_ticket_history", r -> {
            JsonArray h = arr(ticket(r.arg(0)), "history").deepCopy();
            JsonObject o = ok(h);
            o.addProperty("count", h.size());
            return o;
        });
        on("support_ticket_count", r -> {
            long open = store.where("support_tickets", t -> num(t, "company_id") == r.arg(0) && num(t, "is_deleted") == 0 && num(t, "status") != 3 && num(t, "status") != 4
                    && (r.arg(2) == 4 || r.arg(2) == 2 || num(t, "user_id") == r.arg(1))).size();
            JsonObject o = ok(null);
            o.addProperty("total_open_ticket", open);
            return o;
        });

        // ---- location tracking ----
        on("inspector_tracker", r -> {
            JsonObject t = r.l("location_track_id") == 0 ? null : store.find("location_tracks", "location_track_id", r.l("location_track_id"));
            if (t == null) {
                t = obj("location_track_id", store.newId(), "company_id", r.arg(0), "created_by", r.userId(), "create_date", now(), "location_track_details", new JsonArray());
                store.table("location_tracks").add(t);
            }
            merge(t, r.body, "location_track_id", "latitude", "longitude", "distance_from_last_latlong");
            if (r.body.has("latitude")) arr(t, "location_track_details").add(obj("location_track_detail_id", store.newId(), "location_track_id", num(t, "location_track_id"),
                    "latitude", r.body.get("latitude"), "longitude", r.body.get("longitude"), "track_timestamp_utc", now(),
                    "distance_from_last_latlong", r.body.get("distance_from_last_latlong"), "speed", r.body.has("speed") ? r.body.get("speed") : 0, "create_date", now(), "created_by", r.userId(), "company_id", r.arg(0)));
            JsonObject i = store.find("inspections", "inspection_id", num(t, "inspection_id"));
            if (i != null) {
                JsonArray tracks = arr(i, "inspector_location_track_data");
                JsonObject old = byId(tracks, "location_track_id", num(t, "location_track_id"));
                if (old != null) tracks.remove(old);
                tracks.add(t.deepCopy());
            }
            return ok(list(List.of(t.deepCopy())));
        });
        on("background_tracker", r -> {
            JsonObject t = need(store.find("location_tracks", "location_track_id", r.l("location_track_id")), "Location track not found.");
            JsonObject d = merge(obj("location_track_detail_id", store.newId(), "create_date", now(), "created_by", r.userId(), "company_id", r.arg(0)), r.body, "inspector_user_id");
            arr(t, "location_track_details").add(d);
            return ok(list(java.util.List.of(d.deepCopy())));
        });
    }

    // ---------------------------------------------------------------- inspections

    /** Completes the seeded inspections: contacts, inspectors and services given by id, fees and invoice. */
    static void prepare() {
        for (JsonObject i : store.table("inspections")) {
            for (String k : new String[]{"is_deleted", "is_cancelled", "is_dummy", "parent_inspection_id", "is_permit_generated"})
                if (!i.has(k)) i.addProperty(k, 0);
            if (!i.has("finalsubmit")) i.addProperty("finalsubmit", 1);
            for (String key : new String[]{"customer", "agent"}) {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr(i, key))
                    out.add(e.getAsJsonObject().has("inspection_contact_id") ? e : inspectionContact(i, key, e.getAsJsonObject()));
                i.add(key, out);
            }
            JsonArray ins = new JsonArray(), svc = new JsonArray();
            for (JsonElement e : arr(i, "inspection_inspectors"))
                ins.add(e.getAsJsonObject().has("inspection_inspector_id") ? e : inspectionInspector(i, num(e.getAsJsonObject(), "employee_id"), false));
            for (JsonElement e : arr(i, "inspection_services"))
                svc.add(e.getAsJsonObject().has("inspection_service_id") ? e
                        : inspectionService(i, num(e.getAsJsonObject(), "service_id"), Math.max(1, num(e.getAsJsonObject(), "quantity")), null));
            i.add("inspection_inspectors", ins);
            i.add("inspection_services", svc);
            i.addProperty("property_id", num(obj(i, "property"), "property_id"));
            for (String k : new String[]{"inspection_questions", "agreement_signatures", "inspector_location_track_data", "radon_appointments"}) arr(i, k);
            if (!i.has("inspection_invoice")) recalc(i);
        }
        for (JsonObject e : store.table("events"))
            for (JsonElement x : arr(e, "event_inspectors"))
                x.getAsJsonObject().add("employee", store.find("employees", "employee_id", num(x.getAsJsonObject(), "inspector_id")));
        for (JsonObject l : store.table("leaves")) l.add("employee", store.find("employees", "employee_id", num(l, "employee_id")));
        for (JsonObject n : store.table("notes")) {
            JsonObject i = store.find("inspections", "inspection_id", num(n, "inspection_id"));
            if (i != null) n.add("note_inspection", noteInspection(i));
        }
    }

    static JsonObject noteInspection(JsonObject i) {
        JsonObject p = obj(i, "property");
        return obj("inspection_id", num(i, "inspection_id"), "inspection_no", str(i, "inspection_no"), "address_line1", str(p, "address_line1"),
                "address_line2", str(p, "address_line2"), "zip_code", str(p, "zip_code"));
    }

    static JsonObject inspection(long id) {
        JsonObject i = store.find("inspections", "inspection_id", id);
        if (i == null || num(i, "is_deleted") == 1) throw new StandInServer.Fail(200, err("Appointment not found."));
        return i;
    }

    static <T> T need(T o, String msg) {
        if (o == null) throw new StandInServer.Fail(200, err(msg));
        return o;
    }

    static boolean live(JsonObject i) {
        return num(i, "is_deleted") == 0 && num(i, "finalsubmit") != 0;
    }

    static void touch(JsonObject i, StandInServer.Req r) {
        i.addProperty("last_update_date", now());
        i.addProperty("last_updated_by", r.userId());
    }

    /** The company's scheduled inspections that the caller may see (an inspector: his own), in the asked dates. */
    static List<JsonObject> staffInspections(StandInServer.Req r, long companyId, boolean radonOnly) {
        long role = num(r.user, "role_id"), emp = num(r.user, "employee_id");
        List<JsonObject> rows = store.where("inspections", i -> num(i, "company_id") == companyId && live(i)
                && (role != INSPECTOR || hasInspector(i, emp)) && (!radonOnly || !arr(i, "radon_appointments").isEmpty()));
        return search(inDates(r, rows), r.s("SearchText"));
    }

    static List<JsonObject> inDates(StandInServer.Req r, List<JsonObject> rows) {
        String from = r.s("start_date"), to = r.s("end_date");
        rows.removeIf(i -> (!from.isEmpty() && str(i, "inspection_date").compareTo(from.substring(0, Math.min(10, from.length()))) < 0)
                || (!to.isEmpty() && str(i, "inspection_date").compareTo(to.substring(0, Math.min(10, to.length()))) > 0));
        rows.sort(Comparator.comparing(i -> str(i, "inspection_date") + str(i, "starttime")));
        return rows;
    }

    static List<JsonObject> search(List<JsonObject> rows, String text) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return rows;
        rows.removeIf(i -> {
            StringBuilder sb = new StringBuilder(str(i, "inspection_no")).append(' ').append(str(i, "external_inspection_no"));
            JsonObject p = obj(i, "property");
            sb.append(' ').append(str(p, "address_line1")).append(' ').append(str(p, "city")).append(' ').append(str(p, "zip_code"));
            for (String k : new String[]{"customer", "agent"})
                for (JsonElement c : arr(i, k)) {
                    JsonObject ct = obj(c.getAsJsonObject(), "contact");
                    sb.append(' ').append(str(ct, "first_name")).append(' ').append(str(ct, "last_name"));
                }
            return !sb.toString().toLowerCase(Locale.ROOT).contains(q);
        });
        return rows;
    }

    static final class Page {
        final List<JsonObject> rows;
        final int total;

        Page(List<JsonObject> rows, int total) {
            this.rows = rows;
            this.total = total;
        }
    }

    /** PageNo/PageRecord paging when the request asks for it. */
    static Page page(StandInServer.Req r, List<JsonObject> rows) {
        long size = r.l("PageRecord"), pg = Math.max(1, r.l("PageNo"));
        if (size <= 0) return new Page(rows, rows.size());
        int from = (int) Math.min(rows.size(), (pg - 1) * size), to = (int) Math.min(rows.size(), pg * size);
        return new Page(rows.subList(from, to), rows.size());
    }

    /** The "data" of the app's InspectionDetail: inspections plus the company lists they refer to. */
    static JsonObject inspectionDetail(Page p, long company) {
        JsonObject d = new JsonObject();
        JsonArray list = Store.copy(p.rows);
        for (JsonElement e : list)
            e.getAsJsonObject().add("inspection_templates", Store.copy(ReportApi.templatesOf(num(e.getAsJsonObject(), "inspection_id"))));
        d.add("inspections", list);
        d.addProperty("count", p.total);
        d.add("agencies", Store.copy(store.where("agencies", "company_id", company)));
        d.add("services", Store.copy(store.where("services", "company_id", company)));
        d.add("option", Store.copy(store.table("options")));
        JsonObject c = store.find("companies", "company_id", company);
        d.add("company_configuration", c != null && c.has("configuration") ? c.get("configuration").deepCopy() : JsonNull.INSTANCE);
        d.add("radon_equipments", Store.copy(store.where("radon_equipments", "company_id", company)));
        return ok(d);
    }

    static JsonObject createAppointment(StandInServer.Req r) {
        JsonObject b = r.body;
        JsonObject sched = obj(b, "schedule"), prop = obj(b, "property");
        long companyId = r.arg(0);
        JsonObject i = num(b, "inspection_id") == 0 ? null : store.find("inspections", "inspection_id", num(b, "inspection_id"));
        if (i == null) {
            long id = store.newId();
            i = obj("inspection_id", id, "company_id", companyId, "inspection_no", "INS-" + id, "create_date", now(), "created_by", r.userId(),
                    "is_deleted", 0, "parent_inspection_id", 0, "inspection_notes", "", "appoinment_status", 1, "is_cancelled", 0, "is_confirm_date_time", 0,
                    "is_dummy", 0, "external_inspection_no", "", "is_permit_generated", 0, "inspection_templates", new JsonArray(),
                    "agreement_signatures", new JsonArray(), "inspector_location_track_data", new JsonArray(), "radon_appointments", new JsonArray(),
                    "inspection_services", new JsonArray(), "inspection_fees", new JsonArray(), "inspection_agreements", new JsonArray());
            store.table("inspections").add(i);
        }
        for (String k : new String[]{"inspection_date", "starttime", "endtime"}) i.addProperty(k, str(sched, k));
        for (String k : new String[]{"is_insurance_carrier", "is_appliance_widget", "is_permit_generated"}) i.addProperty(k, num(b, k));
        i.addProperty("finalsubmit", num(b, "finalsubmit"));
        JsonObject p = obj(i, "property");
        merge(p, prop, "location", "image", "inspection_notes");
        blankNumbers(p);
        if (num(p, "property_id") == 0) p.addProperty("property_id", store.newId());
        p.addProperty("company_id", companyId);
        p.add("lat", obj(prop, "location").get("lat"));
        p.add("lng", obj(prop, "location").get("lng"));
        i.addProperty("property_id", num(p, "property_id"));
        // questions: the company's service questions with the answers sent
        JsonArray qs = new JsonArray();
        for (JsonElement e : arr(b, "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject iq = obj("inspection_question_id", num(q, "inspection_question_id") != 0 ? num(q, "inspection_question_id") : store.newId(),
                    "service_questions_id", num(q, "service_questions_id"), "inspection_id", num(i, "inspection_id"), "question_text", str(q, "question_text"),
                    "type_id", num(q, "type_id"), "global_type_id", num(q, "global_type_id"), "question_selection_format_id", num(q, "question_selection_format_id"),
                    "selected", 1, "sort_order", qs.size());
            JsonArray opts = new JsonArray();
            for (JsonElement oe : arr(q, "service_question_options")) {
                JsonObject o = oe.getAsJsonObject();
                boolean set = num(o, "selected") == 1;
                opts.add(obj("inspection_question_option_id", num(o, "inspection_question_option_id") != 0 ? num(o, "inspection_question_option_id") : store.newId(),
                        "service_question_option_id", num(o, "service_question_option_id"), "inspection_id", num(i, "inspection_id"),
                        "inspection_question_id", num(iq, "inspection_question_id"), "service_questions_id", num(o, "service_questions_id"),
                        "option_text", str(o, "option_text"), "is_set", set ? 1 : 0, "selected", set, "sort_order", opts.size()));
            }
            for (JsonElement ce : arr(q, "selected_contact_id_list")) {
                JsonObject ct = store.find("contacts", "contact_id", num(ce.getAsJsonObject(), "contact_id"));
                opts.add(obj("inspection_question_option_id", store.newId(), "inspection_id", num(i, "inspection_id"), "inspection_question_id", num(iq, "inspection_question_id"),
                        "is_set", 1, "selected", true, "contact", ct, "option_text", ct == null ? "" : str(ct, "first_name") + " " + str(ct, "last_name")));
            }
            iq.add("inspection_question_options", opts);
            qs.add(iq);
        }
        i.add("inspection_questions", qs);
        JsonArray services = new JsonArray();
        for (JsonElement e : arr(b, "services")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject old = byId(arr(i, "inspection_services"), "service_id", num(s, "service_id"));
            JsonObject is = inspectionService(i, num(s, "service_id"), Math.max(1, num(s, "quantity")), old);
            if (s.has("fixed_price") && !s.get("fixed_price").isJsonNull() && !str(s, "fixed_price").isEmpty())
                is.addProperty("fixed_prices", Double.parseDouble(str(s, "fixed_price")));
            services.add(is);
        }
        i.add("inspection_services", services);
        for (String[] kv : new String[][]{{"customers", "customer"}, {"agents", "agent"}}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(b, kv[0])) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject old = byId(arr(i, kv[1]), "contact_id", num(sent, "contact_id"));
                list.add(old != null ? old : inspectionContact(i, kv[1], sent));
            }
            i.add(kv[1], list);
        }
        JsonArray inspectors = new JsonArray();
        for (JsonElement e : arr(b, "inspectors")) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject old = byId(arr(i, "inspection_inspectors"), "employee_id", num(sent, "employee_id"));
            inspectors.add(old != null ? old : inspectionInspector(i, num(sent, "employee_id"), num(sent, "is_requested") == 1));
        }
        if (inspectors.isEmpty() && num(r.user, "employee_id") != 0)
            inspectors.add(inspectionInspector(i, num(r.user, "employee_id"), false));
        i.add("inspection_inspectors", inspectors);
        recalc(i);
        touch(i, r);
        JsonObject out = inspectionDetail(new Page(List.of(i), 1), companyId);
        out.addProperty("msg", num(b, "finalsubmit") == 1 ? "Appointment scheduled successfully." : "Appointment saved successfully.");
        return out;
    }

    /** NotePropertyModel.Data rows: an inspection's number, schedule and property. */
    static JsonArray noteProperties(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject i : rows)
            a.add(obj("inspection_id", num(i, "inspection_id"), "inspection_no", str(i, "inspection_no"), "inspection_date", str(i, "inspection_date"),
                    "starttime", str(i, "starttime"), "endtime", str(i, "endtime"), "property", i.get("property")));
        return a;
    }

    static boolean hasInspector(JsonObject i, long employeeId) {
        return byId(arr(i, "inspection_inspectors"), "employee_id", employeeId) != null;
    }

    static boolean hasContact(JsonObject i, String key, long contactId) {
        return contactId != 0 && byId(arr(i, key), "contact_id", contactId) != null;
    }

    static JsonObject inspectionContact(JsonObject i, String key, JsonObject sent) {
        JsonObject contact = store.find("contacts", "contact_id", num(sent, "contact_id"));
        long icId = store.newId();
        JsonArray types = new JsonArray();
        for (JsonElement t : arr(sent, "inspection_contact_customer_agent_types")) {
            JsonObject ty = store.find("customer_agent_types", "customer_agent_type_id", num(t.getAsJsonObject(), "customer_agent_type_id"));
            if (ty == null) continue;
            types.add(obj("inspection_contact_customer_agent_type_id", store.newId(), "inspection_contact_id", icId, "inspection_id", num(i, "inspection_id"),
                    "customer_agent_type_id", num(ty, "customer_agent_type_id"), "customer_agent_type_name", str(ty, "customer_agent_type_name"),
                    "contact_type_id", num(ty, "contact_type_id"), "is_deleted", 0, "create_date", now(), "is_display_pay_invoice", 1));
        }
        JsonObject c = obj("inspection_contact_id", icId, "contact_id", num(sent, "contact_id"), "inspection_id", num(i, "inspection_id"),
                "is_deleted", 0, "contact", contact == null ? JsonNull.INSTANCE : contact.deepCopy(), "allow_report", 1,
                "buyer_seller_type", num(sent, "buyer_seller_type"), "contact_type_id", key.equals("customer") ? 1 : 3, "is_system", 0,
                "customer_agent_type_id", types.isEmpty() ? 0 : num(types.get(0).getAsJsonObject(), "customer_agent_type_id"),
                "customer_agent_type_name", types.isEmpty() ? "" : str(types.get(0).getAsJsonObject(), "customer_agent_type_name"),
                "inspection_contact_customer_agent_types", types);
        if (key.equals("customer")) {
            c.addProperty("is_signature_required", sent.has("is_signature_required") ? num(sent, "is_signature_required") : 1);
            c.add("agreement_signatures", new JsonArray());
        }
        return c;
    }

    static JsonObject inspectionInspector(JsonObject i, long employeeId, boolean requested) {
        JsonObject emp = store.find("employees", "employee_id", employeeId);
        return obj("inspection_inspector_id", store.newId(), "inspection_id", num(i, "inspection_id"), "employee_id", employeeId, "is_deleted", 0,
                "employee", emp == null ? JsonNull.INSTANCE : emp.deepCopy(), "agreement_signatures", new JsonArray(), "is_requested", requested);
    }

    static JsonObject inspectionService(JsonObject i, long serviceId, long qty, JsonObject old) {
        JsonObject s = need(store.find("services", "service_id", serviceId), "Service not found.");
        JsonObject is = old != null ? old : obj("inspection_service_id", store.newId(), "inspection_id", num(i, "inspection_id"), "service_id", serviceId,
                "is_deleted", 0, "fixed_prices", s.get("fixed_price"));
        is.addProperty("quantity", qty);
        is.add("service", s.deepCopy());
        return is;
    }

    /**
     * Derives fees (one "S" row per service, keeping discount/tax rows and hand-added "S" rows, which have no service), agreements (from the
     * services' agreement associations) and the invoice after a change to services or fees.
     */
    static void recalc(JsonObject i) {
        long id = num(i, "inspection_id"), company = num(i, "company_id");
        JsonArray oldFees = arr(i, "inspection_fees"), fees = new JsonArray();
        for (JsonElement e : oldFees)
            if (!"S".equalsIgnoreCase(str(e.getAsJsonObject(), "inspection_fees_type")) || num(e.getAsJsonObject(), "service_id") == 0) fees.add(e);
        JsonArray agreements = new JsonArray();
        for (JsonElement e : arr(i, "inspection_services")) {
            JsonObject is = e.getAsJsonObject(), s = obj(is, "service");
            double price = is.has("fixed_prices") && !is.get("fixed_prices").isJsonNull() ? is.get("fixed_prices").getAsDouble() : 0;
            JsonObject f = null;
            for (JsonElement o : oldFees)
                if ("S".equalsIgnoreCase(str(o.getAsJsonObject(), "inspection_fees_type")) && num(o.getAsJsonObject(), "service_id") == num(is, "service_id"))
                    f = o.getAsJsonObject();
            if (f == null) f = obj("inspection_fees_id", store.newId(), "inspection_id", id, "service_id", num(is, "service_id"), "company_id", company,
                    "fees_type", "Fixed", "inspection_fees_type", "S", "is_set", true, "global_id", num(is, "service_id"));
            // actual is the amount for all units: the service's price times the quantity, taken again when the quantity changes (an
            // amount edited by hand in Edit fees stays while the quantity does).
            if (num(f, "quantity") != num(is, "quantity")) f.addProperty("actual", price * num(is, "quantity"));
            f.addProperty("title", str(s, "service_name"));
            f.addProperty("quantity", num(is, "quantity"));
            double actual = f.get("actual").getAsDouble();
            f.addProperty("computed", actual);
            f.addProperty("amount", actual);
            f.add("service", s.deepCopy());
            fees.add(f);
            for (JsonElement ae : arr(s, "service_agreement_associations")) {
                JsonObject a = ae.getAsJsonObject();
                JsonObject old = byId(arr(i, "inspection_agreements"), "agreement_id", num(a, "agreement_id"));
                agreements.add(old != null ? old : obj("inspection_agreement_id", store.newId(), "inspection_id", id, "service_id", num(is, "service_id"),
                        "agreement_title", str(a, "title"), "description", str(a, "description"), "agreement_content", str(a, "agreement_content"),
                        "agreement_id", num(a, "agreement_id"), "is_signable", num(a, "is_signable"), "is_signable_require", num(a, "is_signable_required"),
                        "is_deleted", 0, "is_inspector_sign_required", 0, "agreement_contact", new JsonArray()));
            }
        }
        i.add("inspection_fees", fees);
        i.add("inspection_agreements", agreements);
        JsonObject inv = obj(i, "inspection_invoice");
        if (num(inv, "inspection_invoice_id") == 0) {
            merge(inv, obj("inspection_invoice_id", store.newId(), "inspection_id", id, "company_id", company, "invoice_no", "INV-" + id, "invoice_note", "",
                    "is_paid", 0, "is_signature_required_before_payment", 0, "create_date", now(), "inspection_paid_invoices", new JsonArray(),
                    "inspection_refund_invoices", new JsonArray()));
        }
        inv.add("fees", fees.deepCopy());
        inv.addProperty("last_update_date", now());
    }

    /** The pieces of an inspection that the service/fee answers carry (AddServicesModel.Data). */
    static JsonObject parts(JsonObject i) {
        return obj("inspection_services", arr(i, "inspection_services"), "inspection_agreements", arr(i, "inspection_agreements"),
                "inspection_fees", arr(i, "inspection_fees"), "inspection_invoice", i.get("inspection_invoice"),
                "radon_appointments", arr(i, "radon_appointments"));
    }

    /** Records a mail that the real backend would send (the stand-in sends none). */
    static JsonObject mail(StandInServer.Req r, JsonObject i, String what, JsonArray to, String key) {
        if (to.isEmpty()) return err("Please select at least one recipient.");
        for (JsonElement e : to)
            store.table("sent_mails").add(obj("what", what, "inspection_id", num(i, "inspection_id"), "to", str(e.getAsJsonObject(), key), "date", now(), "by", r.userId()));
        return ok(what + " sent successfully.", null);
    }

    static List<JsonObject> inspectors(long companyId) {
        return store.where("employees", e -> num(e, "company_id") == companyId && num(e, "is_deleted") == 0 && num(e, "is_inspector") == 1);
    }

    static boolean visibleNote(JsonObject n, StandInServer.Req r) {
        if (num(n, "user_id") == r.userId() || num(r.user, "role_id") == 4 || num(r.user, "role_id") == 2) return true;
        for (JsonElement e : arr(n, "recipients")) if (num(e.getAsJsonObject(), "user_id") == r.userId()) return true;
        return false;
    }

    static JsonObject ticket(long id) {
        JsonObject t = store.find("support_tickets", "support_ticket_id", id);
        if (t == null || num(t, "is_deleted") == 1) throw new StandInServer.Fail(200, err("Support ticket not found."));
        return t;
    }

    static void conversation(JsonObject t, StandInServer.Req r, String text, JsonArray attachments) {
        long cid = store.newId();
        arr(t, "support_ticket_conversations").add(obj("support_ticket_id", num(t, "support_ticket_id"), "ticket_conversation_id", cid,
                "conversation_text", text, "user", publicUser(r.user), "create_date", now(), "support_ticket_attachments", attachments(t, cid, attachments, r)));
    }

    static JsonArray attachments(JsonObject t, long conversationId, JsonArray sent, StandInServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (num(a, "ticket_attachment_id") == 0) a.addProperty("ticket_attachment_id", store.newId());
            a.addProperty("support_ticket_id", num(t, "support_ticket_id"));
            a.addProperty("ticket_conversation_id", conversationId);
            a.addProperty("company_id", num(t, "company_id"));
            a.addProperty("created_by", r.userId());
            a.addProperty("create_date", now());
            out.add(a);
        }
        return out;
    }

    static void history(JsonObject t, StandInServer.Req r, long status) {
        arr(t, "history").add(obj("support_ticket_history_logs_id", store.newId(), "status", status, "created_users", publicUser(r.user),
                "assign_users", JsonNull.INSTANCE, "created_date", now()));
    }

    static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    /** A task's length: its start and end are epoch seconds, as the app stores them (a running task has no end). */
    static long seconds(JsonObject t) {
        return Math.max(0, num(t, "end_date_time") - num(t, "start_date_time"));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** The child object under key, created when missing. */
    static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The child array under key, created when missing (and stored, so it can be added to). */
    static JsonArray arr(JsonObject o, String key) {
        JsonArray a = StandInServer.Api.arr(o, key);
        if (o != null && (!o.has(key) || o.get(key) != a)) o.add(key, a);
        return a;
    }

    static JsonObject byId(JsonArray a, String key, long id) {
        for (JsonElement e : a) if (e.isJsonObject() && num(e.getAsJsonObject(), key) == id) return e.getAsJsonObject();
        return null;
    }

    static List<Long> longs(JsonArray a, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.isJsonObject() ? num(e.getAsJsonObject(), key) : e.getAsLong());
        return out;
    }

    static boolean anyIn(JsonArray a, String key, List<Long> ids) {
        for (JsonElement e : a) if (ids.contains(num(e.getAsJsonObject(), key))) return true;
        return false;
    }

    static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(o.deepCopy());
        return out;
    }
}
