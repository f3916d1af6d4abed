// Stand-in for the app's backend: account endpoints (login, password, user details and
// configuration, permissions, device token) and the subscription, licence, device code, coupon and
// payment endpoints, which always answer unpaid or refused.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.StandInServer.on;
import static standin.StandInServer.store;

final class AccountApi extends StandInServer.Api {

    static void register() {
        on("login", r -> {
            String name = r.s("username").trim(), pass = r.s("password");
            if (name.isEmpty() || pass.isEmpty()) return err("Please enter username and password.");
            JsonObject u = null;
            for (JsonObject o : store.table("users")) if (u == null && name.equalsIgnoreCase(str(o, "username"))) u = o;
            for (JsonObject o : store.table("users")) if (u == null && name.equalsIgnoreCase(str(o, "email_address"))) u = o;
            if (u == null || !pass.equals(str(u, "password"))) return err("Invalid username or password.");
            if (num(u, "is_active") == 0 && u.has("is_active")) return err("Your account is inactive. Please contact your company.");
            u.addProperty("device_token", r.s("device_token"));
            u.addProperty("app_version", r.s("app_version"));
            JsonObject out = ok("Login successfully.", userData(u, true));
            out.addProperty("token", StandInServer.Tokens.issue(num(u, "user_id")));
            return out;
        });
        on("forgot_password", r -> {
            String mail = r.s("email_address").trim();
            for (JsonObject u : store.table("users"))
                if (!mail.isEmpty() && (mail.equalsIgnoreCase(str(u, "email_address")) || mail.equalsIgnoreCase(str(u, "username")))) {
                    store.table("sent_mails").add(obj("to", str(u, "email_address"), "subject", "Reset your password", "date", now()));
                    return ok("A link to reset your password has been sent to " + str(u, "email_address") + ".", null);
                }
            return err("No account is registered with this email address.");
        });
        on("logout", r -> {
            String t = r.s("accesss_token_key");
            if (!t.isEmpty()) StandInServer.Tokens.revoked.add(t);
            return ok("Logout successfully.", null);
        });
        on("get_user_details", r -> {
            JsonObject u = store.find("users", "user_id", r.l("user_id") != 0 ? r.l("user_id") : r.userId());
            return u == null ? err("User not found.") : ok(userData(u, false));
        });
        on("update_profile", r -> {
            JsonObject u = self(r, r.arg(0));
            merge(u, r.body, "user_id", "password", "username", "role", "company_id");
            JsonObject contact = store.find("contacts", "contact_id", num(u, "contact_id"));  // client/agent: their contact record
            if (contact != null) {
                merge(contact, r.body, "contact_id", "user_id", "password", "username", "role", "company_id", "logo_url");
                if (r.body.has("logo_url")) contact.add("profile_logo", r.body.get("logo_url").deepCopy());
            }
            return ok("Profile updated successfully.", userData(u, false));
        });
        on("change_password", r -> {
            JsonObject u = self(r, r.arg(0));
            if (r.s("password").length() < 6) return err("Password must be at least 6 characters.");
            u.addProperty("password", r.s("password"));
            return ok("Password changed successfully.", null);
        });
        on("get_user_configuration", r -> {
            JsonObject u = store.find("users", "user_id", r.arg(0));
            JsonObject c = store.find("companies", "company_id", r.arg(1) != 0 ? r.arg(1) : r.companyId());
            if (u == null || c == null) return err("User not found.");
            JsonObject out = ok(userConfiguration(u));
            out.add("configuration", c.has("configuration") ? c.get("configuration").deepCopy() : new JsonObject());
            return out;
        });
        on("user_configuration", r -> {
            JsonObject u = self(r, r.arg(0));
            JsonObject cfg = userConfiguration(u);
            for (String k : new String[]{"ie_shape_color", "ie_font_type", "ie_shape_width"})
                if (r.body.has(k)) cfg.add(k, r.body.get(k));
            cfg.addProperty("update_date", now());
            u.add("user_configuration", cfg);
            return ok("Configuration saved successfully.", cfg);
        });
        on("update_device_token", r -> {
            JsonObject u = self(r, r.arg(0));
            u.addProperty("device_token", r.s("device_token"));
            return ok("Device token updated.", null);
        });
        on("get_mobile_user_permission", r -> {
            JsonObject u = store.find("users", "user_id", r.arg(0));
            JsonArray a = new JsonArray();
            if (u != null) for (JsonObject p : permissions(u))
                a.add(merge(obj("menu_id", num(p, "menu_id"), "menu_title", str(p, "menu_title")), p.getAsJsonObject("permission")));
            return ok(a);
        });
        on("get_company_association_users", r -> {
            JsonObject c = store.find("companies", "company_id", r.companyId());
            long group = num(c, "associations_group_id");
            JsonArray a = new JsonArray();
            for (JsonObject u : store.table("users")) {
                JsonObject uc = store.find("companies", "company_id", num(u, "company_id"));
                if (group != 0 && num(uc, "associations_group_id") == group && str(u, "email_address").equalsIgnoreCase(str(r.user, "email_address")))
                    a.add(obj("user_id", num(u, "user_id"), "role_id", num(u, "role_id"), "first_name", str(u, "first_name"),
                            "last_name", str(u, "last_name") + " (" + str(uc, "company_name") + ")", "email_address", str(u, "email_address"),
                            "username", str(u, "username"), "password", str(u, "password")));
            }
            return ok(a);
        });
        on("get_all_master_template", r -> ok(Store.copy(store.where("templates", "company_id", r.arg(0)))));
        on("get_all_sync_appliance_brand", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject ap : store.table("appliances")) {
                JsonObject o = ap.deepCopy();
                o.add("brand", Store.copy(store.where("Brand", "appliance_id", num(ap, "appliance_id"))));
                a.add(o);
            }
            return ok(a);
        });
        on("check_developer_code", r -> r.s("developer_code").equals(str(store.meta, "developer_code"))
                ? ok("Developer code verified.", null) : err("Invalid developer code."));
        on("sync_company_appointment_from_nxt_to_hit sync_isn_inspections auto_upload_report_api", r ->
                err("No third-party scheduling system is connected to this company."));
        on("zillowAPIdata", r -> err("No public property data was found for this address."));

        // Licence, subscription, device code, coupon and payment: always unpaid or refused.
        on("get_active_subscription", r -> {
            throw expired("Your company's subscription has expired. Please renew it to continue.");
        });
        on("subscribe_device attach_available_license_code_automatically", r -> err("This licence code is not valid."));
        on("get_device_subscription_info", r -> err("No licence code is attached to this device."));
        on("device_license_code", r -> err("No licence codes are available for this company."));
        on("release_device_code", r -> err("This device code cannot be released."));
        on("subscriptions", r -> err("Your company has no active subscription."));
        on("purchase_subscription renew_subscription build_zoom_subscription_purchase",
                r -> err("Payment declined: online payments are not available."));
        on("buildFax_transaction", r -> {
            // is_preview 1 is the permit lookup (the summary that PermitDetailsActivity shows);
            // is_preview 0 buys the permit report: a card payment, refused.
            if (r.l("is_preview") != 1) return err("Payment declined: online payments are not available.");
            String address = r.s("address");
            if (r.l("type") != 2) {
                JsonObject p = AppointmentApi.obj(AppointmentApi.inspection(r.l("inspection_id")), "property");
                address = str(p, "address_line1") + ", " + str(p, "city") + ", " + str(p, "zip_code");
            }
            String a = address.toLowerCase();
            java.util.List<JsonObject> permits = store.where("permits", o -> num(o, "company_id") == r.companyId()
                    && a.startsWith(str(o, "address_line1").toLowerCase()) && a.contains(str(o, "zip_code")));
            if (permits.isEmpty()) return err("No permits were found for this property.");
            permits.sort(java.util.Comparator.comparing(o -> str(o, "permit_date")));
            double cost = 0;
            java.util.Set<String> contractors = new java.util.HashSet<>();
            for (JsonObject o : permits) {
                cost += Double.parseDouble(str(o, "cost_of_work"));
                contractors.add(str(o, "contractor"));
            }
            JsonObject c = store.find("companies", "company_id", r.companyId());
            return ok("Permits found.", obj("property_summary_report", obj("property_address", address, "no_of_permits", permits.size(),
                            "earliest_permit", str(permits.get(0), "permit_date"), "latest_permit", str(permits.get(permits.size() - 1), "permit_date"),
                            "total_cost_of_work", cost, "unique_contracots", contractors.size()),
                    "user_configuration", obj("is_subscription_and_report_limit_available", 0, "permit_check_price", num(c, "permit_price"),
                            "is_active_plan_available", 0)));
        });
        on("partial_payment", r -> {
            // Cash, cheque and the other hand-recorded modes are entered on the invoice; card
            // payments (3 manual, 4 swipe) are refused. paid_date is in epoch seconds, as the app reads it.
            long mode = r.l("transaction_mode_type");
            if (mode == 3 || mode == 4) return err("Payment declined: online payments are not available.");
            JsonObject i = AppointmentApi.inspection(r.l("inspection_id"));
            JsonObject inv = AppointmentApi.obj(i, "inspection_invoice");
            if (num(inv, "inspection_invoice_id") != r.l("inspection_invoice_id")) return err("Invoice not found.");
            double amount = r.s("amount").isEmpty() ? 0 : Double.parseDouble(r.s("amount")), total = 0, paid = amount;
            if (amount <= 0) return err("Please enter proper amount.");
            for (JsonElement e : AppointmentApi.arr(i, "inspection_fees")) {
                JsonObject f = e.getAsJsonObject();
                double actual = f.has("actual") && !f.get("actual").isJsonNull() ? f.get("actual").getAsDouble() : 0;
                total += "D".equalsIgnoreCase(str(f, "inspection_fees_type")) ? -actual : actual;
            }
            JsonArray payments = AppointmentApi.arr(inv, "inspection_paid_invoices");
            for (JsonElement e : payments) if (num(e.getAsJsonObject(), "is_refund") == 0) paid += e.getAsJsonObject().get("amount").getAsDouble();
            if (paid > total + 0.005) return err("Please enter proper amount.");
            payments.add(obj("inspection_paid_invoice_id", store.newId(), "inspection_invoice_id", num(inv, "inspection_invoice_id"), "company_id", num(i, "company_id"),
                    "paid_invoice_no", str(inv, "invoice_no") + "-" + (payments.size() + 1), "transaction_id", 0, "transaction_mode_type", mode,
                    "paid_date", String.valueOf(System.currentTimeMillis() / 1000), "cheque_number", r.s("cheque_number"), "convenience_fees", 0, "is_refund", 0, "amount", amount,
                    "create_date", now(), "created_by", r.userId(), "is_deleted", 0));
            inv.addProperty("is_paid", paid >= total - 0.005 ? 1 : 3);
            inv.addProperty("last_update_date", now());
            inv.addProperty("last_updated_by", r.userId());
            JsonObject p = inv.deepCopy();
            p.add("fees", AppointmentApi.arr(i, "inspection_fees").deepCopy());
            return ok("Payment recorded successfully.", obj("paidfeesdata", p));
        });
        on("discount_coupon", r -> err("This coupon code is not valid."));
        on("active_deactive_auto_subscription", r -> err("Auto renewal cannot be changed without an active subscription."));
        on("get_payment_credentials", r -> err("Online payments are not configured for this company."));
        on("get_default_payment_service", r -> {
            JsonObject o = ok(obj("payment_service_id", 0, "card_data", new JsonArray()));
            o.addProperty("credit_card_convenience_fee", 0);
            return o;
        });
        on("get_user_payment_service get_user_subscription_list", r -> ok(new JsonArray()));
        on("get_view_plan_info", r -> ok(Store.copy(store.table("plans"))));
        // The default plan (one report, paid when ordered) is bought with Buy now from a property's permit
        // details, so only the list for that screen carries it.
        on("get_permit_subscription_list", r -> ok(Store.copy(store.where("permit_plans", o -> num(o, "is_default") == 0))));
        on("get_permit_subscription_list_with_buy_now", r -> ok(Store.copy(store.table("permit_plans"))));
        on("get_permit_report", r -> {
            // Permit reports are only made by a paid BuildFax transaction, which is always refused,
            // so the list holds what the store has (none in the seed), paged and searched.
            String q = r.s("search").trim().toLowerCase();
            long company = r.l("company_id") != 0 ? r.l("company_id") : r.companyId();
            java.util.List<JsonObject> rows = store.where("permit_reports", o -> num(o, "company_id") == company
                    && (q.isEmpty() || str(o, "property_address").toLowerCase().contains(q)));
            long size = Math.max(1, r.l("PageRecord") == 0 ? 10 : r.l("PageRecord")), page = Math.max(1, r.l("PageNo"));
            JsonArray a = new JsonArray();
            for (int i = (int) ((page - 1) * size); i < rows.size() && i < page * size; i++) a.add(rows.get(i).deepCopy());
            JsonObject o = ok(a);
            o.addProperty("count", rows.size());
            JsonObject c = store.find("companies", "company_id", company);
            o.addProperty("buildfax_price", c == null ? 0 : num(c, "permit_price"));
            return o;
        });
    }

    /** The caller's own user row; a user may only change himself. */
    static JsonObject self(StandInServer.Req r, long userId) {
        if (userId != 0 && userId != r.userId())
            throw new StandInServer.Fail(403, err("You can only change your own account."));
        return r.user;
    }

    static JsonObject userConfiguration(JsonObject u) {
        JsonObject cfg = u.has("user_configuration") && u.get("user_configuration").isJsonObject()
                ? u.getAsJsonObject("user_configuration") : obj("ie_shape_color", "#FF0000", "ie_font_type", "", "ie_shape_width", "3");
        cfg.addProperty("user_id", num(u, "user_id"));
        cfg.addProperty("company_id", num(u, "company_id"));
        if (!cfg.has("users_configuration_id")) cfg.addProperty("users_configuration_id", num(u, "user_id"));
        return cfg;
    }

    /** The "data" of a login or user-details answer, in the shape of the app's UserLoginDetail. */
    static JsonObject userData(JsonObject u, boolean withMasterData) {
        JsonObject user = u.deepCopy();
        user.remove("password");
        user.add("user_configuration", userConfiguration(u).deepCopy());
        JsonObject d = new JsonObject();
        d.add("user", user);
        long companyId = num(u, "company_id");
        JsonObject company = store.find("companies", "company_id", companyId);
        d.add("company", company == null ? null : company.deepCopy());
        JsonObject role = store.find("roles", "role_id", num(u, "role_id"));
        d.add("role", role == null ? obj("role_id", num(u, "role_id")) : role.deepCopy());
        JsonObject emp = store.find("employees", "employee_id", num(u, "employee_id"));
        d.add("employee", emp == null ? null : emp.deepCopy());
        JsonObject contact = store.find("contacts", "contact_id", num(u, "contact_id"));
        d.add("contact", contact == null ? null : contact.deepCopy());
        if (withMasterData) {
            d.add("state", Store.copy(store.table("states")));
            d.add("country", Store.copy(store.table("countries")));
            d.add("option_categories", Store.copy(store.table("option_categories")));
            d.add("option", Store.copy(store.table("options")));
            JsonArray appliances = new JsonArray();  // each with its brands, as get_all_sync_appliance_brand
            for (JsonObject ap : store.table("appliances")) {
                JsonObject o = ap.deepCopy();
                o.add("brand", Store.copy(store.where("Brand", "appliance_id", num(ap, "appliance_id"))));
                appliances.add(o);
            }
            d.add("appliance", appliances);
            d.add("template", Store.copy(store.where("templates", "company_id", companyId)));
            d.add("vendor_types", Store.copy(store.where("vendor_types", o -> num(o, "company_id") == 0 || num(o, "company_id") == companyId)));
            JsonArray menus = new JsonArray();
            for (JsonObject p : permissions(u)) {
                JsonObject special = p.getAsJsonObject("permission").deepCopy();
                special.addProperty("menu_permission_profile_id", num(p, "menu_id"));
                special.addProperty("menu_title", str(p, "menu_title"));
                menus.add(obj("menu_title", str(p, "menu_title"), "menu_permission_special", special));
            }
            JsonObject main = obj("menu_id", 1, "menu_title", "Mobile App", "view_permission", 1, "edit_permission", 1, "delete_permission", 1);
            main.add("menus", menus);
            JsonArray mp = new JsonArray();
            mp.add(main);
            d.add("menu_permission", mp);
        }
        return d;
    }

    /** The seeded menu permissions that apply to the user's role, each with a "permission" object. */
    static java.util.List<JsonObject> permissions(JsonObject u) {
        long role = num(u, "role_id");
        return store.where("menu_permissions", p -> {
            for (JsonElement e : arr(p, "roles")) if (e.getAsLong() == role) return true;
            return false;
        });
    }
}
