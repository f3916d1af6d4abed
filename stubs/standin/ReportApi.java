// Stand-in for the app's backend: templates and reports. Report content is kept as flat tables
// named after the app's entities (Template_Section, Template_Section_Item, Item_Comment, ...), the
// same tables that the offline sync writes; a report download nests them again (TREE below).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.AppointmentApi.arr;
import static standin.AppointmentApi.inspection;
import static standin.AppointmentApi.need;
import static standin.StandInServer.on;
import static standin.StandInServer.store;

final class ReportApi extends StandInServer.Api {
    static final long SECTION_OPTION = 29, REPORT_OPTION = 28, BACK_PAGE_OPTION = 75, PUBLISHED = 3;

    /** Primary key of each synced table (the row's "<key minus _id>_app_id" carries the app's local id). */
    static final Map<String, String> KEYS = new HashMap<>();

    static {
        String keys = "Item_Comment_Master item_comment_id|Item_Comment item_comment_id|Item_Comment_Media item_comment_media_id|"
                + "Item_Comment_Summary item_comment_summary_id|Item_Comment_Recommendation item_comment_recommendation_id|"
                + "Item_Comment_Contractor item_comment_contractor_id|Item_Comment_Diy_Information item_comment_diy_information_id|"
                + "Item_Comment_Industry_Pricing item_comment_industry_pricing_id|Material_Options material_option_id|"
                + "Material_Categories material_category_id|Material_Categories_Media material_category_media_id|Template_Section template_section_id|"
                + "Template_Section_Item template_section_item_id|Section_Item_Status section_item_status_id|"
                + "Section_Item_Appliances section_item_appliances_id|Section_Item_Appliances_Media section_item_appliances_media_id|"
                + "Template_Summary template_summary_id|Section_Media section_media_id|Inspection_Templates inspection_template_id|Brand brand_id|"
                + "Inspection_Property property_id|Template_Questions template_questions_id|Template_Question_Options template_question_options_id|"
                + "Inspection_Template_Videos inspection_template_videos_id|Item_Form_Controls item_form_control_id|"
                + "Item_Form_Controls_Media item_form_control_media_id|Template_Section_Chart template_section_chart_id|"
                + "Template_Priority template_priority_id|Comment_Categories category_id|Property_Images property_image_id|"
                + "Radon_Appointments radon_appointment_id|Radon_Appointment_Media radon_appointment_media_id|Time_Clock_Task time_clock_task_id|"
                + "Template_Documents template_documents_id|Item_Comment_Global_Text_Selected_Options item_comment_global_text_selected_option_id|"
                + "Material_Item_Comment_Master material_item_comment_id|Template_Global_Text_Options template_global_text_option_id|"
                + "Template_Global_Texts template_global_text_id|Section_Column section_column_id|Template_Heading template_heading_id|"
                + "Template_Recommendation template_recommendation_id|Comment_Items_Associations comment_items_association_id|"
                + "Report_Item_Codebooks item_codebook_id|Report_Item_Tips item_tip_id|Item_Tips_Media item_tip_media_id|"
                + "Material_Info_Links material_info_link_id";
        for (String kv : keys.split("\\|")) KEYS.put(kv.split(" ")[0], kv.split(" ")[1]);
    }

    /**
     * How a report nests: "<indent><list key> <table> <link field>[=<option id>]". A child row's
     * link field holds its parent's primary key (Item_Comment also filters on option_id).
     */
    static final String TREE = String.join("\n",
            "sections Template_Section inspection_template_id",
            " template_section_items Template_Section_Item template_section_id",
            "  section_item_statuses Section_Item_Status template_section_item_id",
            "  section_item_appliances Section_Item_Appliances template_section_item_id",
            "  item_comments Item_Comment parent_id=29",
            "   item_comment_media Item_Comment_Media item_comment_id",
            "   item_comment_summaries Item_Comment_Summary item_comment_id",
            "   item_comment_recommendations Item_Comment_Recommendation item_comment_id",
            "   item_comment_contractors Item_Comment_Contractor item_comment_id",
            "   item_comment_diy_informations Item_Comment_Diy_Information item_comment_id",
            "   item_comment_industry_pricings Item_Comment_Industry_Pricing item_comment_id",
            "   item_comment_global_text_selected_options Item_Comment_Global_Text_Selected_Options item_comment_id",
            "  item_form_controls Item_Form_Controls template_section_item_id",
            "  report_item_codebooks Report_Item_Codebooks template_section_item_id",
            "  report_item_tips Report_Item_Tips template_section_item_id",
            "   item_tips_media Item_Tips_Media item_tip_id",
            " section_medias Section_Media template_section_id",
            " template_section_charts Template_Section_Chart template_section_id",
            " material_categories Material_Categories template_section_id",
            "  material_options Material_Options material_category_id",
            "   material_info_links Material_Info_Links material_option_id",
            "  material_categories_media Material_Categories_Media material_category_id",
            "section_columns Section_Column inspection_template_id",
            "summary Template_Summary inspection_template_id",
            "template_priority Template_Priority inspection_template_id",
            "template_recommendations Template_Recommendation inspection_template_id",
            "template_questions Template_Questions inspection_template_id",
            " template_question_options Template_Question_Options template_questions_id",
            "template_documents Template_Documents inspection_template_id",
            "inspection_template_videos Inspection_Template_Videos inspection_template_id",
            "template_heading Template_Heading inspection_template_id",
            "report_introduction Item_Comment parent_id=28",
            "back_page Item_Comment parent_id=75");

    static final class Node {
        String key, table, link;
        long option = -1;
        final List<Node> children = new ArrayList<>();
    }

    static final Node ROOT = new Node();

    static {
        List<Node> stack = new ArrayList<>(List.of(ROOT));
        for (String line : TREE.split("\n")) {
            int depth = line.length() - line.stripLeading().length();
            String[] p = line.trim().split(" ");
            Node n = new Node();
            n.key = p[0];
            n.table = p[1];
            String[] link = p[2].split("=");
            n.link = link[0];
            if (link.length > 1) n.option = Long.parseLong(link[1]);
            while (stack.size() > depth + 1) stack.remove(stack.size() - 1);
            stack.get(stack.size() - 1).children.add(n);
            stack.add(n);
        }
    }

    static void register() {
        on("get_inspection_templates_list", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonObject o = ok(Store.copy(templatesOf(num(i, "inspection_id"))));
            JsonObject c = store.find("companies", "company_id", num(i, "company_id"));
            o.add("company_configuration", c != null && c.has("configuration") ? c.get("configuration").deepCopy() : new JsonObject());
            return o;
        });
        on("create_inspection_report", r -> {
            JsonObject i = inspection(r.l("inspection_id"));
            JsonArray made = new JsonArray();
            for (JsonElement e : arr(r.body, "inspection_template")) {
                JsonObject master = need(store.find("templates", "inspection_template_id", num(e.getAsJsonObject(), "inspection_template_id")), "Template not found.");
                long id = store.newId();
                JsonObject t = master.deepCopy();
                for (String k : new String[]{"report_sync_status", "is_update_required", "id"}) t.remove(k);
                merge(t, obj("inspection_template_id", id, "inspection_id", num(i, "inspection_id"), "company_id", num(i, "company_id"),
                        "parent_inspection_template_id", num(master, "inspection_template_id"), "report_status", 0, "is_deleted", 0,
                        "is_editing_in_app", 0, "is_external", 0, "external_link", "", "create_date", now(), "created_by", r.userId(),
                        "inspection_template_uuid", java.util.UUID.randomUUID().toString(), "report_id", "R-" + id));
                store.table("Inspection_Templates").add(t);
                copy(ROOT, num(master, "inspection_template_id"), id, num(master, "inspection_template_id"), id);
                made.add(t.deepCopy());
            }
            return ok("Report created successfully.", made);
        });
        on("template_rename", r -> {
            JsonObject t = template(r.l("inspection_template_id"));
            if (r.s("title").trim().isEmpty()) return err("Please enter the report name.");
            t.addProperty("title", r.s("title").trim());
            if (!r.s("report_id").isEmpty()) t.addProperty("report_id", r.s("report_id"));
            return ok("Report renamed successfully.", t.deepCopy());
        });
        on("delete_inspection_template", r -> {
            template(r.arg(0)).addProperty("is_deleted", 1);
            return ok("Report deleted successfully.", null);
        });
        on("update_report_status", r -> {
            JsonObject t = template(r.arg(0));
            t.addProperty("report_status", r.arg(1));
            for (String k : new String[]{"is_editing_in_app", "standard_type"}) if (r.body.has(k)) t.add(k, r.body.get(k));
            if (!r.s("title").isEmpty()) t.addProperty("title", r.s("title"));
            if (r.arg(1) == PUBLISHED) t.addProperty("publish_date", now());
            if (r.arg(1) == 1) t.addProperty("submit_leader_date", now());
            if (r.arg(1) == 7) t.addProperty("submit_review_date", now());
            t.addProperty("last_update_date", now());
            return ok(r.arg(1) == PUBLISHED ? "Report published successfully." : "Report status updated successfully.", t.deepCopy());
        });
        on("upload_external_report", r -> {
            JsonObject i = inspection(r.arg(0));
            if (r.s("file_url").isEmpty()) return err("Please choose a report file.");
            long id = store.newId();
            JsonObject t = obj("inspection_template_id", id, "inspection_id", num(i, "inspection_id"), "company_id", num(i, "company_id"),
                    "title", r.s("report_title"), "is_external", 1, "external_link", r.s("file_url"), "report_status", PUBLISHED,
                    "publish_date", now(), "is_deleted", 0, "create_date", now(), "created_by", r.userId(), "template_structure_type", 1);
            store.table("Inspection_Templates").add(t);
            return ok("Report uploaded successfully.", t.deepCopy());
        });
        on("get_inspection_report", r -> {
            JsonObject t = template(r.arg(1));
            JsonObject report = nest(ROOT, t.deepCopy(), num(t, "inspection_template_id"));
            JsonObject master = store.find("templates", "inspection_template_id", num(t, "parent_inspection_template_id"));
            JsonObject o = ok(report);
            o.add("template", master == null ? null : master.deepCopy());
            JsonObject lib = library(num(t, "parent_inspection_template_id"));
            for (Map.Entry<String, JsonElement> e : lib.entrySet()) o.add(e.getKey(), e.getValue());
            return o;
        });
        on("get_all_comments", r -> ok(library(r.arg(0))));
        on("get_mobile_inspection_report", r -> ok(reportLinks(List.of(template(r.arg(1))))));
        on("get_contact_inspection_report", r -> {
            JsonObject i = inspection(r.arg(0));
            JsonObject c = AppointmentApi.byId(arr(i, "customer"), "contact_id", r.arg(1));
            if (c == null) c = AppointmentApi.byId(arr(i, "agent"), "contact_id", r.arg(1));
            if (c == null || num(c, "allow_report") != 1) return err("The report is not shared with you yet.");
            List<JsonObject> published = new ArrayList<>();
            for (JsonObject t : templatesOf(num(i, "inspection_id"))) if (num(t, "report_status") == PUBLISHED) published.add(t);
            return published.isEmpty() ? err("The report has not been published yet.") : ok(reportLinks(published));
        });

        // ---- sections and items ----
        on("add_update_TemplateSections", r -> {
            template(r.l("inspection_template_id"));
            JsonObject s = r.l("template_section_id") == 0 ? null : store.find("Template_Section", "template_section_id", r.l("template_section_id"));
            if (s == null) {
                s = obj("template_section_id", store.newId(), "inspection_template_id", r.l("inspection_template_id"), "is_deleted", 0,
                        "company_id", r.arg(0), "sort_order", store.where("Template_Section", "inspection_template_id", r.l("inspection_template_id")).size() + 1,
                        "create_date", now(), "created_by", r.userId(), "parent_template_section_id", 0, "is_display_in_edit_report", 1);
                store.table("Template_Section").add(s);
            }
            for (String k : new String[]{"title", "icon_url", "is_automatically_added", "is_system_section"}) if (r.body.has(k)) s.add(k, r.body.get(k));
            return ok("Section saved successfully.", s.deepCopy());
        });
        on("create_duplicate_template_sections", r -> {
            JsonObject src = need(store.find("Template_Section", "template_section_id", r.l("template_section_id")), "Section not found.");
            JsonObject s = src.deepCopy();
            long id = store.newId();
            s.addProperty("template_section_id", id);
            s.addProperty("title", r.s("title"));
            s.addProperty("parent_template_section_id", num(src, "template_section_id"));
            s.addProperty("sort_order", num(src, "sort_order") + 1);
            s.remove("template_section_app_id");
            store.table("Template_Section").add(s);
            Node sections = ROOT.children.get(0);
            copy(sections, num(src, "template_section_id"), id, 0, 0);
            JsonObject o = ok("Section duplicated successfully.", nest(sections, s.deepCopy(), id));
            o.add("section_data", list(nestAll(sections, store.where("Template_Section", x -> num(x, "inspection_template_id") == num(s, "inspection_template_id")
                    && num(x, "parent_template_section_id") == num(src, "template_section_id")))));
            return o;
        });
        on("delete_section restore_section", r -> {
            List<Long> ids = new ArrayList<>();
            if (r.name.equals("delete_section")) ids.add(r.arg(0));
            for (JsonElement e : arr(r.body, "template_section_id")) ids.add(e.getAsLong());
            for (long id : ids) need(store.find("Template_Section", "template_section_id", id), "Section not found.")
                    .addProperty("is_deleted", r.name.equals("delete_section") ? 1 : 0);
            return ok(r.name.equals("delete_section") ? "Section deleted successfully." : "Section restored successfully.", null);
        });
        on("add_section_item", r -> {
            JsonObject sec = need(store.find("Template_Section", "template_section_id", r.l("template_section_id")), "Section not found.");
            long id = store.newId();
            JsonObject it = obj("template_section_item_id", id, "template_section_id", num(sec, "template_section_id"), "inspection_template_id", r.l("inspection_template_id"),
                    "item_type_id", r.l("item_type_id"), "inspect_action", 1, "title", r.s("title"), "is_automatically_added", 1, "is_deleted", 0, "company_id", r.arg(0),
                    "sort_order", store.where("Template_Section_Item", "template_section_id", num(sec, "template_section_id")).size() + 1,
                    "create_date", now(), "created_by", r.userId(), "is_included", 1);
            store.table("Template_Section_Item").add(it);
            JsonObject first = store.where("Template_Section_Item", x -> num(x, "template_section_id") == num(sec, "template_section_id") && num(x, "template_section_item_id") != id)
                    .stream().findFirst().orElse(null);
            if (first != null) for (JsonObject st : store.where("Section_Item_Status", "template_section_item_id", num(first, "template_section_item_id"))) {
                JsonObject c = st.deepCopy();
                c.addProperty("section_item_status_id", store.newId());
                c.addProperty("template_section_item_id", id);
                c.addProperty("is_set", 0);
                c.remove("section_item_status_app_id");
                store.table("Section_Item_Status").add(c);
            }
            return ok("Item added successfully.", nest(itemNode(), it.deepCopy(), id));
        });
        on("duplicate_template_section_item", r -> {
            JsonObject src = need(store.find("Template_Section_Item", "template_section_item_id", r.l("template_section_item_id")), "Item not found.");
            JsonObject it = src.deepCopy();
            long id = store.newId();
            it.addProperty("template_section_item_id", id);
            it.addProperty("title", r.s("title"));
            it.addProperty("duplicate_reference_id", num(src, "template_section_item_id"));
            it.addProperty("sort_order", num(src, "sort_order") + 1);
            it.remove("template_section_item_app_id");
            store.table("Template_Section_Item").add(it);
            Node item = itemNode();
            remap(num(src, "template_section_item_id"), id, 0, 0);
            for (Node n : item.children)
                if (!n.table.equals("Item_Comment") || r.l("is_required_to_duplicate_comment") == 1) cloneRows(n, num(src, "template_section_item_id"), id);
            JsonObject o = ok("Item duplicated successfully.", nest(item, it.deepCopy(), id));
            o.add("section_item_data", list(nestAll(item, store.where("Template_Section_Item", x -> num(x, "template_section_id") == num(src, "template_section_id") && num(x, "is_deleted") == 0))));
            return o;
        });
        on("rename_section_item_name", r -> {
            JsonObject it = need(store.find("Template_Section_Item", "template_section_item_id", r.l("template_section_item_id")), "Item not found.");
            if (r.s("title").trim().isEmpty()) return err("Please enter the item name.");
            it.addProperty("title", r.s("title").trim());
            return ok("Item renamed successfully.", it.deepCopy());
        });
        on("import_item_in_report_RBR", r -> {
            JsonObject sec = need(store.find("Template_Section", "template_section_id", r.l("template_section_id")), "Section not found.");
            JsonArray items = new JsonArray(), materials = new JsonArray();
            Node item = itemNode();
            for (JsonElement e : arr(r.body, "template_section_item_id")) {
                JsonObject src = store.find("Template_Section_Item", "template_section_item_id", e.getAsLong());
                if (src == null) continue;
                JsonObject it = src.deepCopy();
                long id = store.newId();
                it.addProperty("template_section_item_id", id);
                it.addProperty("template_section_id", num(sec, "template_section_id"));
                it.addProperty("inspection_template_id", r.l("inspection_template_id"));
                it.addProperty("is_import_item", 1);
                it.addProperty("system_item_parent_id", num(src, "template_section_item_id"));
                it.addProperty("master_template_section_item_id", num(src, "template_section_item_id")); // the import list hides a system item by it
                it.remove("template_section_item_app_id");
                store.table("Template_Section_Item").add(it);
                remap(num(src, "template_section_item_id"), id, num(src, "inspection_template_id"), r.l("inspection_template_id"));
                for (Node n : item.children) cloneRows(n, num(src, "template_section_item_id"), id);
                items.add(nest(item, it.deepCopy(), id));
            }
            Node mat = ROOT.children.get(0).children.stream().filter(n -> n.key.equals("material_categories")).findFirst().orElseThrow();
            for (JsonObject m : store.where("Material_Categories", "template_section_id", num(sec, "template_section_id")))
                materials.add(nest(mat, m.deepCopy(), num(m, "material_category_id")));
            JsonObject o = ok("Items imported successfully.", items);
            o.add("material_categories", materials);
            return o;
        });

        // ---- offline sync ----
        on("offline_sync", ReportApi::sync);
    }

    /** Gives each seeded report the content of its master template, unless it has its own. */
    static void prepare() {
        for (JsonObject t : new ArrayList<>(store.table("Inspection_Templates"))) {
            long id = num(t, "inspection_template_id"), parent = num(t, "parent_inspection_template_id");
            JsonObject master = store.find("templates", "inspection_template_id", parent);
            if (master == null) continue;
            for (String k : master.keySet()) if (!t.has(k)) t.add(k, master.get(k).deepCopy());
            if (store.where("Template_Section", "inspection_template_id", id).isEmpty()) copy(ROOT, parent, id, parent, id);
        }
    }

    /** A plain HTML view of a report (the link that the report screens open). */
    static String reportHtml(long id) {
        JsonObject t = store.find("Inspection_Templates", "inspection_template_id", id);
        if (t == null) return null;
        JsonObject rep = nest(ROOT, t.deepCopy(), id);
        StringBuilder sb = new StringBuilder("<html><body><h1>").append(esc(str(t, "title"))).append("</h1>");
        for (JsonElement s : arr(rep, "sections")) {
            sb.append("<h2>").append(esc(str(s.getAsJsonObject(), "title"))).append("</h2>");
            for (JsonElement it : arr(s.getAsJsonObject(), "template_section_items")) {
                JsonObject item = it.getAsJsonObject();
                sb.append("<h3>").append(esc(str(item, "title"))).append("</h3><p>");
                for (JsonElement st : arr(item, "section_item_statuses"))
                    if (num(st.getAsJsonObject(), "is_set") == 1) sb.append("[").append(esc(str(st.getAsJsonObject(), "column_name"))).append("] ");
                sb.append("</p>");
                for (JsonElement c : arr(item, "item_comments"))
                    sb.append("<p><b>").append(esc(str(c.getAsJsonObject(), "title"))).append("</b> ").append(esc(str(c.getAsJsonObject(), "comment_text"))).append("</p>");
            }
        }
        return sb.append("</body></html>").toString();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonObject template(long id) {
        JsonObject t = store.find("Inspection_Templates", "inspection_template_id", id);
        if (t == null || num(t, "is_deleted") == 1) throw new StandInServer.Fail(200, err("Report not found."));
        return t;
    }

    static List<JsonObject> templatesOf(long inspectionId) {
        return store.where("Inspection_Templates", t -> num(t, "inspection_id") == inspectionId && num(t, "is_deleted") == 0);
    }

    static Node itemNode() {
        return ROOT.children.get(0).children.get(0);
    }

    /** Fills the node's child lists of one row from the tables, recursively. */
    static JsonObject nest(Node node, JsonObject row, long id) {
        for (Node c : node.children) {
            List<JsonObject> kids = rows(c, id);
            row.add(c.key, list(nestAll(c, kids)));
        }
        return row;
    }

    static List<JsonObject> nestAll(Node node, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : rows) out.add(nest(node, k.deepCopy(), num(k, KEYS.get(node.table))));
        return out;
    }

    static List<JsonObject> rows(Node c, long parentId) {
        List<JsonObject> kids = store.where(c.table, o -> num(o, c.link) == parentId && num(o, "is_deleted") == 0
                && (c.option < 0 || num(o, "option_id") == c.option));
        kids.sort(Comparator.comparingLong(o -> num(o, "sort_order")));
        return kids;
    }

    /** Copies the children of one parent (and their descendants) under a new parent id. */
    /** Old id to new id of the copy being made; any "*_id" field of a copied row that holds an old id gets the new one. */
    static final Map<Long, Long> REMAP = new HashMap<>();

    static void remap(long fromId, long toId, long fromTemplate, long toTemplate) {
        REMAP.clear();
        REMAP.put(fromId, toId);
        if (fromTemplate != toTemplate) REMAP.put(fromTemplate, toTemplate);
    }

    static void copy(Node node, long fromId, long toId, long fromTemplate, long toTemplate) {
        remap(fromId, toId, fromTemplate, toTemplate);
        COPIED.clear();
        cloneChildren(node, fromId, toId);
        // A row copied before the row it refers to (an item status before its section column)
        // gets that reference now that every id of the copy is known.
        for (JsonObject[] pair : COPIED)
            for (String k : pair[0].keySet())
                if (k.endsWith("_id") && pair[1].has(k) && num(pair[1], k) == num(pair[0], k) && REMAP.containsKey(num(pair[0], k)))
                    pair[1].addProperty(k, REMAP.get(num(pair[0], k)));
        COPIED.clear();
    }

    /** Original and copy of each row copied by the running copy(). */
    static final List<JsonObject[]> COPIED = new ArrayList<>();

    static void cloneChildren(Node node, long fromId, long toId) {
        for (Node c : node.children) cloneRows(c, fromId, toId);
    }

    static void cloneRows(Node c, long fromId, long toId) {
        String key = KEYS.get(c.table);
        for (JsonObject o : rows(c, fromId)) {
            JsonObject copy = o.deepCopy();
            long id = store.newId();
            copy.addProperty(key, id);
            copy.addProperty(c.link, toId);
            copy.remove(key.replaceFirst("_id$", "_app_id"));
            // a report's item made from a master template item refers to it (comment library, duplicates)
            if (c.table.equals("Template_Section_Item") && num(o, "parent_template_section_item_id") == 0)
                copy.addProperty("parent_template_section_item_id", num(o, key));
            REMAP.put(num(o, key), id);
            for (String k : o.keySet())
                if (k.endsWith("_id") && !k.equals(key) && REMAP.containsKey(num(o, k))) copy.addProperty(k, REMAP.get(num(o, k)));
            store.table(c.table).add(copy);
            COPIED.add(new JsonObject[]{o, copy});
            cloneChildren(c, num(o, key), id);
        }
    }

    /** The master comment library of a template (GetAllCommentModel.data, and the same keys of ReportDetail). */
    static JsonObject library(long masterTemplateId) {
        JsonArray comments = Store.copy(store.where("Item_Comment_Master", o -> num(o, "master_template_id") == masterTemplateId && num(o, "is_deleted") == 0));
        JsonArray texts = new JsonArray();
        for (JsonObject g : store.where("Template_Global_Texts", "template_id", masterTemplateId)) {
            JsonObject c = g.deepCopy();
            c.add("template_global_text_options", Store.copy(store.where("Template_Global_Text_Options", o -> num(o, "template_global_text_id") == num(g, "template_global_text_id") && num(o, "is_deleted") == 0)));
            texts.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("item_comment", comments);
        d.add("template_global_texts", texts);
        d.add("comment_items_associations", Store.copy(store.where("Comment_Items_Associations", "inspection_template_id", masterTemplateId)));
        d.add("material_item_comments", Store.copy(store.where("Material_Item_Comment_Master", o -> num(o, "inspection_template_id") == masterTemplateId && num(o, "is_deleted") == 0)));
        d.add("remove_room_item_comments", new JsonArray());
        return d;
    }

    static JsonArray reportLinks(List<JsonObject> templates) {
        JsonArray a = new JsonArray();
        for (JsonObject t : templates) {
            String link = num(t, "is_external") == 1 ? str(t, "external_link")
                    : store.meta.get("public_url").getAsString() + "api/report_view/" + num(t, "inspection_template_id");
            JsonArray pdf = new JsonArray();
            pdf.add(obj("link", link, "title", str(t, "title")));
            a.add(obj("link", link, "Pdf_Reports_Link", pdf, "title", str(t, "title"), "is_external", num(t, "is_external"), "report_status", num(t, "report_status")));
        }
        return a;
    }

    /**
     * Offline sync: stores each row of {"table_name", "company_id", "user_id", "data": [...]}
     * (new rows get a server id; "*_app_id" references are resolved to server ids) and answers with
     * the stored rows.
     */
    static JsonObject sync(StandInServer.Req r) {
        String table = r.s("table_name");
        if (table.isEmpty()) return err("Nothing to sync.");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(r.body, "data")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (!row.has("company_id") || num(row, "company_id") == 0) row.addProperty("company_id", r.l("company_id") != 0 ? r.l("company_id") : r.companyId());
            if (!row.has("user_id") && table.equals("Time_Clock_Task")) row.addProperty("user_id", r.l("user_id") != 0 ? r.l("user_id") : r.userId());
            if (table.startsWith("Home_Energy_Score_")) {
                out.add(homeEnergy(row));
                continue;
            }
            String key = KEYS.getOrDefault(table, firstKey(row));
            resolveAppIds(row, key, r.userId());
            JsonObject stored;
            switch (table) {
                case "Inspection_Property": stored = nestedUpdate("property", null, row, key); break;
                case "Radon_Appointments": stored = nestedUpdate("radon_appointments", null, row, key); break;
                case "Radon_Appointment_Media": stored = nestedUpdate("radon_appointments", "radon_appointment_media", row, key); break;
                default:
                    if (num(row, key) == 0 && row.has("create_date") == false) row.addProperty("create_date", now());
                    stored = store.upsert(table, key, row);
                    if (table.equals("Property_Images")) propertyImages(num(stored, "property_id"));
            }
            if (stored == null) continue;
            String appKey = key.replaceFirst("_id$", "_app_id");
            if (row.has(appKey)) store.meta.getAsJsonObject("app_ids").addProperty(key + ":" + r.userId() + ":" + num(row, appKey), num(stored, key));
            JsonObject echo = stored.deepCopy();
            if (row.has(appKey)) echo.add(appKey, row.get(appKey));
            out.add(echo);
        }
        return ok("Data synced successfully.", out);
    }

    static String firstKey(JsonObject row) {
        for (String k : row.keySet()) if (k.endsWith("_app_id")) return k.replaceFirst("_app_id$", "_id");
        for (String k : row.keySet()) if (k.endsWith("_id")) return k;
        return "id";
    }

    /** A reference "<x>_id" that is 0 next to "<x>_app_id" gets the server id stored for that app id. */
    static void resolveAppIds(JsonObject row, String key, long userId) {
        JsonObject ids = store.meta.has("app_ids") ? store.meta.getAsJsonObject("app_ids") : new JsonObject();
        store.meta.add("app_ids", ids);
        for (String k : new ArrayList<>(row.keySet())) {
            if (!k.endsWith("_app_id")) continue;
            String idKey = k.replaceFirst("_app_id$", "_id");
            if (idKey.equals(key) || num(row, idKey) != 0) continue;
            JsonElement known = ids.get(idKey + ":" + userId + ":" + num(row, k));
            if (known != null) row.add(idKey, known);
        }
        if (num(row, key) == 0) {
            JsonElement known = ids.get(key + ":" + userId + ":" + num(row, key.replaceFirst("_id$", "_app_id")));
            if (known != null && num(row, key.replaceFirst("_id$", "_app_id")) != 0) row.add(key, known);
        }
    }

    /** Rows that live inside the stored inspections (property, radon appointments and their media). */
    static JsonObject nestedUpdate(String listKey, String childKey, JsonObject row, String key) {
        for (JsonObject i : store.table("inspections")) {
            if (listKey.equals("property")) {
                JsonObject p = AppointmentApi.obj(i, "property");
                if (num(p, key) == num(row, key)) return merge(p, row, "company_id");
                continue;
            }
            for (JsonElement e : arr(i, listKey)) {
                JsonObject a = e.getAsJsonObject();
                if (childKey == null) {
                    if (num(a, key) == num(row, key)) return merge(a, row);
                } else if (num(a, "radon_appointment_id") == num(row, "radon_appointment_id")) {
                    JsonArray media = arr(a, childKey);
                    JsonObject m = num(row, key) == 0 ? null : AppointmentApi.byId(media, key, num(row, key));
                    if (m == null) {
                        m = new JsonObject();
                        media.add(m);
                        row.addProperty(key, num(row, key) != 0 ? num(row, key) : store.newId());
                    }
                    return merge(m, row);
                }
            }
        }
        return null;
    }

    static void propertyImages(long propertyId) {
        for (JsonObject i : store.table("inspections")) {
            JsonObject p = AppointmentApi.obj(i, "property");
            if (num(p, "property_id") == propertyId)
                p.add("property_images", Store.copy(store.where("Property_Images", o -> num(o, "property_id") == propertyId && num(o, "is_deleted") == 0)));
        }
    }

    /** Home energy score pieces go into the inspection's home_energy (each piece as JSON text). */
    static JsonObject homeEnergy(JsonObject row) {
        JsonObject i = inspection(num(row, "inspection_id"));
        JsonObject h = AppointmentApi.obj(i, "home_energy");
        if (num(h, "home_energy_id") == 0) merge(h, obj("home_energy_id", store.newId(), "inspection_id", num(i, "inspection_id"),
                "company_id", num(i, "company_id"), "is_deleted", 0, "create_date", now()));
        for (Map.Entry<String, JsonElement> e : row.entrySet())
            if (!e.getKey().equals("inspection_id") && !e.getKey().equals("company_id"))
                h.add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue() : new JsonPrimitive(e.getValue().toString()));
        return h.deepCopy();
    }
}
