package com.developer.homeinspecttech.networkcall;

import android.content.Context;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Heating_Cooling;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Home_Performance;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Photovoltaic;
import com.developer.homeinspecttech.model.appointment.InspectorModel;
import com.developer.homeinspecttech.model.home_energy.CoolingModel;
import com.developer.homeinspecttech.model.home_energy.DistributionSystemModel;
import com.developer.homeinspecttech.model.home_energy.HeatingModel;
import com.developer.homeinspecttech.model.home_energy.HomeEnergyAPIModel;
import com.developer.homeinspecttech.model.home_energy.HomePerformanceModel;
import com.developer.homeinspecttech.model.home_energy.PhotovoltaicSystemModel;
import com.developer.homeinspecttech.model.home_energy.WaterHeatingModel;
import com.developer.homeinspecttech.model.invoice.FeesEditViewModel;
import com.developer.homeinspecttech.model.invoice.FeesViewModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.model.subscription.MainPackModel;
import com.developer.homeinspecttech.model.viewmodel.AddSubscriptionPlanViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the JSONObject request bodies for the app's network calls. Every builder catches all
 * exceptions and returns whatever it had built before the failure, so callers cannot tell a
 * partial body from a complete one.
 */
public class HttpRequestHandler {

    //  GetHomeEnergyScoreHeatingCoolingJson call input parameter
    public JSONObject getHomeEnergyScoreHeatingCoolingJson(List<Home_Energy_Score_Heating_Cooling> wallsList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            // A null or empty list returns an empty JSONObject with no keys at all, not a header
            // with an empty array.
            if (wallsList != null && !wallsList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Heating_Cooling.name());
                // mUserLoginDetail and its data, company and user must be non-null. Otherwise the
                // NullPointerException is caught and the body is returned with only "table_name".
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Heating_Cooling item : wallsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Heating
                    HeatingModel mHeating = new HeatingModel();
                    // The second system is flagged only when the count is exactly 2. The System2
                    // fields below are copied either way, so the server sees them even when this
                    // flag is false. The cooling and distribution flags follow the same rule.
                    mHeating.is_second_heating = item.getPresents_system_count() == 2;
                    mHeating.heating_efficiency_method_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_actual_heating_efficiency_know());
                    mHeating.YearInstalled_1 = item.getSystem1_heating_year_installed();
                    mHeating.HeatingSystemType_1 = item.getSystem1_heating_type();
                    // The unit is looked up by the stored type id and is null when the type is
                    // empty or matches no HeatingSystemType.
                    mHeating.Units_1 = getSelectedHeatingSystemType(item.getSystem1_heating_type(), true);
                    mHeating.Value_1 = item.getSystem1_heating_efficiency_value();
                    // Null or empty text becomes 0, but any other non-numeric text throws
                    // NumberFormatException. That exception aborts the whole batch, so one bad row
                    // drops "data" for every inspection in the list.
                    mHeating.FloorAreaServed_1 = (item.getSystem1_floor_area() == null || item.getSystem1_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem1_floor_area());
                    mHeating.heating_efficiency_method_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_actual_heating_efficiency_know());
                    mHeating.YearInstalled_2 = item.getSystem2_heating_year_installed();
                    mHeating.HeatingSystemType_2 = item.getSystem2_heating_type();
                    mHeating.Units_2 = getSelectedHeatingSystemType(item.getSystem2_heating_type(), true);
                    mHeating.Value_2 = item.getSystem2_heating_efficiency_value();
                    mHeating.FloorAreaServed_2 = (item.getSystem2_floor_area() == null || item.getSystem2_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem2_floor_area());
                    model.heating = mHeating;

                    //Cooling
                    CoolingModel mCooling = new CoolingModel();
                    mCooling.is_second_cooling = item.getPresents_system_count() == 2;
                    mCooling.cooling_efficiency_method_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_actual_cooling_efficiency_know());
                    mCooling.YearInstalled_1 = item.getSystem1_cooling_year_installed();
                    mCooling.CoolingSystemType_1 = item.getSystem1_cooling_type();
                    mCooling.Units_1 = getSelectedCoolingSystemType(item.getSystem1_cooling_type(), true);
                    mCooling.Value_1 = item.getSystem1_cooling_efficiency_value();
                    // Cooling reads the same system floor-area columns as heating, so both blocks
                    // always report the same area for a system.
                    mCooling.FloorAreaServed_1 = (item.getSystem1_floor_area() == null || item.getSystem1_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem1_floor_area());
                    mCooling.cooling_efficiency_method_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_actual_cooling_efficiency_know());
                    mCooling.YearInstalled_2 = item.getSystem2_cooling_year_installed();
                    mCooling.CoolingSystemType_2 = item.getSystem2_cooling_type();
                    mCooling.Units_2 = getSelectedCoolingSystemType(item.getSystem2_cooling_type(), true);
                    mCooling.Value_2 = item.getSystem2_cooling_efficiency_value();
                    mCooling.FloorAreaServed_2 = (item.getSystem2_floor_area() == null || item.getSystem2_floor_area().isEmpty()) ? 0 : Double.parseDouble(item.getSystem2_floor_area());
                    model.cooling = mCooling;

                    //DistributionSystem
                    DistributionSystemModel mDistribution = new DistributionSystemModel();
                    mDistribution.is_second_distributionsystem = item.getPresents_system_count() == 2;
                    mDistribution.num_ducts_1 = item.getSystem1_how_many_ducts();
                    // The insulation value is sent as its string form, not as a number. The other
                    // duct fields keep their own types.
                    mDistribution.DuctInsulationRValue_1_1 = String.valueOf(item.getSystem1_is_duct_insulated1());
                    mDistribution.DuctLocation_1_1 = item.getSystem1_duct_location1();
                    mDistribution.FractionDuctArea_1_1 = item.getSystem1_duct_percentage1();
                    mDistribution.is_ducts_sealed_1_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed1());
                    mDistribution.DuctInsulationRValue_1_2 = String.valueOf(item.getSystem1_is_duct_insulated2());
                    mDistribution.DuctLocation_1_2 = item.getSystem1_duct_location2();
                    mDistribution.FractionDuctArea_1_2 = item.getSystem1_duct_percentage2();
                    mDistribution.is_ducts_sealed_1_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed2());
                    mDistribution.DuctInsulationRValue_1_3 = String.valueOf(item.getSystem1_is_duct_insulated3());
                    mDistribution.DuctLocation_1_3 = item.getSystem1_duct_location3();
                    mDistribution.FractionDuctArea_1_3 = item.getSystem1_duct_percentage3();
                    mDistribution.is_ducts_sealed_1_3 = DataTypeUtil.getInstance().intToBoolean(item.getSystem1_is_duct_sealed3());

                    mDistribution.num_ducts_2 = item.getSystem2_how_many_ducts();
                    // The System2 duct fields are set in a different order than System1, but each
                    // one reads the matching getter, so the output is the same.
                    mDistribution.is_ducts_sealed_2_1 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed1());
                    mDistribution.DuctInsulationRValue_2_1 = String.valueOf(item.getSystem2_is_duct_insulated1());
                    mDistribution.DuctLocation_2_1 = item.getSystem2_duct_location1();
                    mDistribution.FractionDuctArea_2_1 = item.getSystem2_duct_percentage1();
                    mDistribution.DuctInsulationRValue_2_2 = String.valueOf(item.getSystem2_is_duct_insulated2());
                    mDistribution.DuctLocation_2_2 = item.getSystem2_duct_location2();
                    mDistribution.FractionDuctArea_2_2 = item.getSystem2_duct_percentage2();
                    mDistribution.is_ducts_sealed_2_2 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed2());
                    mDistribution.DuctInsulationRValue_2_3 = String.valueOf(item.getSystem2_is_duct_insulated3());
                    mDistribution.DuctLocation_2_3 = item.getSystem2_duct_location3();
                    mDistribution.FractionDuctArea_2_3 = item.getSystem2_duct_percentage3();
                    mDistribution.is_ducts_sealed_2_3 = DataTypeUtil.getInstance().intToBoolean(item.getSystem2_is_duct_sealed3());

                    model.distributionsystem = mDistribution;

                    //Water Heating
                    WaterHeatingModel mWaterHeating = new WaterHeatingModel();
                    // Water heating has a single system and does not depend on the presents-system
                    // count.
                    mWaterHeating.hotwater_efficiency_method = DataTypeUtil.getInstance().intToBoolean(item.getIs_actual_water_heater_energy_factor_know());
                    mWaterHeating.WaterHeaterType = item.getWater_heater_type();
                    mWaterHeating.YearInstalled = item.getYear_installed_water_heater();
                    mWaterHeating.EnergyFactor = item.getEnergy_factor_water_heater();

                    model.waterheating = mWaterHeating;

                    // The model is serialized with Gson and re-parsed so it is nested as a JSON
                    // object, not as a quoted string. With default Gson settings, null fields such
                    // as an unmatched Units_1 are left out of the item rather than sent as null.
                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * isGetValueFromId chooses between matching on getId() and on toString(). The first match in
     * list order wins. Every caller here passes true.
     */
    private String getSelectedHeatingSystemType(String value, boolean isGetValueFromId) {
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.HeatingSystemType> optional = StreamSupport.stream(
                    EnumHomeEnergyConstant.HeatingSystemType.getHeatingSystemTypeList()).filter(item -> {
                if (isGetValueFromId)
                    return item.getId().equals(value);
                else
                    return item.toString().equals(value);
            }).findFirst();

            if (optional.isPresent())
                return optional.get().getUnitType();
        }
        return null;
    }


    /**
     * Same lookup as getSelectedHeatingSystemType, but over CoolingSystemType.
     */
    private String getSelectedCoolingSystemType(String value, boolean isGetValueFromId) {
        if (value != null && !value.isEmpty()) {
            Optional<EnumHomeEnergyConstant.CoolingSystemType> optional = StreamSupport.stream(
                    EnumHomeEnergyConstant.CoolingSystemType.getCoolingSystemTypeList())
                    .filter(item -> {
                if (isGetValueFromId)
                    return item.getId().equals(value);
                else
                    return item.toString().equals(value);
            }).findFirst();

            if (optional.isPresent())
                return optional.get().getUnitType();
        }
        return null;
    }

    /**
     * Same envelope as the heating/cooling builder, with table_name set to the Photovoltaic
     * entity. Each item carries only the photovoltaic block besides inspection_id and company_id.
     */
    public JSONObject getHomeEnergyScorePhotovoltaicJson(List<Home_Energy_Score_Photovoltaic> HomePerformanceList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            if (HomePerformanceList != null && !HomePerformanceList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Photovoltaic.name());
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Photovoltaic item : HomePerformanceList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Photovoltaic System
                    PhotovoltaicSystemModel mPhotovoltaicSystem = new PhotovoltaicSystemModel();
                    mPhotovoltaicSystem.Building_has_Photovoltaic = DataTypeUtil.getInstance().intToBoolean(item.getIs_photovoltaic_system());
                    mPhotovoltaicSystem.capacity_known = DataTypeUtil.getInstance().intToBoolean(item.getIs_system_capacity());
                    mPhotovoltaicSystem.system_capacity = item.getDc_capacity();
                    mPhotovoltaicSystem.num_panels = item.getNo_of_panels();
                    mPhotovoltaicSystem.year = item.getYear_installed();
                    mPhotovoltaicSystem.array_azimuth = item.getDirection_panels_face();
                    model.photovoltaicsystem = mPhotovoltaicSystem;

                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postData;
    }

    /**
     * Same envelope again, with table_name set to the Home Performance entity. The start and
     * completion dates are copied without conversion, in whatever form the row stores them.
     */
    public JSONObject getHomeEnergyScoreHomePerformanceJson(List<Home_Energy_Score_Home_Performance> HomePerformanceList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            if (HomePerformanceList != null && !HomePerformanceList.isEmpty()) {
                postData.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Home_Performance.name());
                postData.put("company_id", mUserLoginDetail.data.company.company_id);
                postData.put("user_id", mUserLoginDetail.data.user.user_id);
                JSONArray jsonArray = new JSONArray();
                for (Home_Energy_Score_Home_Performance item : HomePerformanceList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = item.getInspection_id();
                    model.company_id = mUserLoginDetail.data.company.company_id;
                    //Home Performance 
                    HomePerformanceModel mHomePerformance = new HomePerformanceModel();
                    mHomePerformance.HomePerformance = DataTypeUtil.getInstance().intToBoolean(item.getIs_home_performance_with_star());
                    mHomePerformance.improvement_installation_start_date = item.getImprovement_start_date();
                    mHomePerformance.improvement_installation_completion_date = item.getImprovement_completion_date();
                    mHomePerformance.contractor_zip_code = item.getContractor_zip_code();
                    mHomePerformance.contractor_business_name = item.getContractor_business_name();
                    mHomePerformance.is_income_eligible_program = DataTypeUtil.getInstance().intToBoolean(item.getIs_completed_for_income_eligible_program());

                    model.homeperformance = mHomePerformance;

                    jsonArray.put(new JSONObject(new Gson().toJson(model)));
                }
                postData.put("data", jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return postData;
    }

    /**
     * Builds the fee update body. "inspectionfees", user_id and is_from_app are added only after
     * the loop, so any failure returns an empty object.
     */
    public JSONObject getUpdateInspectionFeesJson(long user_id, List<FeesViewModel> feesViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            if (feesViewModelList != null && !feesViewModelList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (FeesViewModel feesViewModel : feesViewModelList) {
                    // Every element must really be a FeesEditViewModel. A plain FeesViewModel
                    // throws ClassCastException, which empties the whole body.
                    FeesEditViewModel item = (FeesEditViewModel) feesViewModel;

                    JSONObject object = new JSONObject();
                    object.put("inspection_fees_id", item.getInspection_fees_id());
                    object.put("inspection_fees_type", item.getInspection_fees_type());
                    object.put("global_id", item.getGlobal_id());
                    object.put("company_id", item.getCompany_id());
                    object.put("inspection_id", item.getInspection_id());
                    object.put("title", item.getTitle());
                    object.put("fees_type", item.getFees_type());
                    // A null amount is sent as 0.0. The other fields are passed through as
                    // returned.
                    object.put("amount", item.getAmount() != null ? item.getAmount().doubleValue() : 0.0);
                    object.put("actual", item.getActual());
                    object.put("computed", item.getComputed());
                    object.put("is_set", item.getIs_set());
                    jsonArray.put(object);
                }
                postData.put("inspectionfees", jsonArray);
                postData.put("user_id", user_id);
                postData.put("is_from_app", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Only inspectors with isChecked set are sent. "inspector" is always present, and it is an
     * empty array when the list is null, empty or has nothing checked.
     */
    public JSONObject getInspectionInspectorJson(List<InspectorModel.Data> inspectorModelList, UserLoginDetail mUserLoginDetail) {
        JSONObject postData = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            if (inspectorModelList != null && !inspectorModelList.isEmpty()) {
                for (InspectorModel.Data inspector : inspectorModelList) {
                    if (inspector.isChecked) {
                        JSONObject object = new JSONObject();
                        object.put("employee_id", inspector.employee_id);
                        object.put("first_name", inspector.first_name);
                        object.put("last_name", inspector.last_name);
                        object.put("inspection_inspector_id", inspector.inspection_inspector_id);
                        jsonArray.put(object);
                    }
                }
            }
            postData.put("inspector", jsonArray);
            // These keys come after "inspector". A null login detail therefore still yields a body
            // with the inspector array but no user_id or company_id.
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Each selected plan carries both the formatted display price and the plan's own price as
     * actualPrice. A null or empty list sends an empty "selected_plan" array.
     */
    public JSONObject getDiscountCouponCodeJson(Context context, String couponCode, List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            if (addSubscriptionPlanViewModelList != null && !addSubscriptionPlanViewModelList.isEmpty()) {
                for (int i = 0; i < addSubscriptionPlanViewModelList.size(); i++) {
                    JSONObject object1 = new JSONObject();
                    object1.put("plan_type", addSubscriptionPlanViewModelList.get(i).getPlan().plan_type);
                    object1.put("subscription_id", addSubscriptionPlanViewModelList.get(i).getPlan().subscription_id);
                    // The quantity is held as text and must parse as an int. A non-numeric value
                    // aborts the loop before "selected_plan" and "coupon_code" are written, which
                    // leaves the body empty.
                    object1.put("quantity", Integer.parseInt(addSubscriptionPlanViewModelList.get(i).getQty()));
                    object1.put("price", DataTypeUtil.getInstance().getFormattedPrice(context, addSubscriptionPlanViewModelList.get(i).getPrice()));
                    object1.put("actualPrice", addSubscriptionPlanViewModelList.get(i).getPlan().price);
                    array.put(object1);
                }
            }
            postData.put("selected_plan", array);
            postData.put("coupon_code", couponCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * The top-level subscription_id is always an empty string. The chosen plans go in the
     * "subscription" array, each with its own subscription_id. Plan quantity is sent as "qty" here
     * but as "quantity" in the coupon body.
     */
    public JSONObject getPurchaseSubscriptionJson(UserLoginDetail mUserLoginDetail, String CreditCardNumber, String creditCardHolderName, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, Long user_payment_service_id, String CouponCode, long discount_coupon_id, String coupon_rate_type, List<AddSubscriptionPlanViewModel> addSubscriptionPlanViewModelList) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("subscription_id", "");
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("credit_card_number", CreditCardNumber);
            postData.put("credit_card_expire_month", credit_card_expire_month);
            postData.put("credit_card_expire_year", credit_card_expire_year);
            postData.put("credit_card_holder_name", creditCardHolderName);
            postData.put("credit_card_cvv", credit_card_cvv);

            JSONArray array = new JSONArray();
            // The plan list is not null-checked. A null list, or a qty that is not an int, leaves
            // a body with only the card and user fields and no "subscription" or coupon keys.
            for (int i = 0; i < addSubscriptionPlanViewModelList.size(); i++) {
                JSONObject object1 = new JSONObject();
                object1.put("subscription_id", addSubscriptionPlanViewModelList.get(i).getPlan().subscription_id);
                object1.put("qty", Integer.parseInt(addSubscriptionPlanViewModelList.get(i).getQty()));
                object1.put("plan_type", addSubscriptionPlanViewModelList.get(i).getPlan().plan_type);
                array.put(object1);
            }
            // With a saved card, the stored payment-service id is sent with is_card_vault=1.
            // Otherwise is_save_card=1 is sent instead. The card fields above are written in both
            // cases.
            if (isUserSaveCards) {
                postData.put("user_payment_service_id", user_payment_service_id);
                postData.put("is_card_vault", 1);
            } else {
                postData.put("is_save_card", 1);
            }
            postData.put("subscription", array);
            postData.put("coupon_code", CouponCode);
            // discount_coupon_id is a primitive long, so it is always present even when no coupon
            // applies.
            postData.put("discount_coupon_id", discount_coupon_id);
            postData.put("coupon_rate_type", coupon_rate_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Renews a single existing plan. subscription_log_id, qty and is_auto_subscription are read
     * from the MainPackModel, and a null model leaves only an empty body. The saved-card branch is
     * the same as in getPurchaseSubscriptionJson.
     */
    public JSONObject getRenewSubscriptionJson(UserLoginDetail mUserLoginDetail, String CreditCardNumber, String creditCardHolderName, String credit_card_expire_month, String credit_card_expire_year, String credit_card_cvv, boolean isUserSaveCards, Long user_payment_service_id, MainPackModel addSubscriptionPlanViewModel) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("subscription_id", addSubscriptionPlanViewModel.subscription_id);
            postData.put("company_id", mUserLoginDetail.data.company.company_id);
            postData.put("user_id", mUserLoginDetail.data.user.user_id);
            postData.put("credit_card_number", CreditCardNumber);
            postData.put("credit_card_expire_month", credit_card_expire_month);
            postData.put("credit_card_expire_year", credit_card_expire_year);
            postData.put("credit_card_holder_name", creditCardHolderName);
            postData.put("credit_card_cvv", credit_card_cvv);
            postData.put("subscription_log_id", addSubscriptionPlanViewModel.subscription_log_id);
            postData.put("qty", addSubscriptionPlanViewModel.qty);
            postData.put("is_auto_subscription", addSubscriptionPlanViewModel.is_auto_subscription);
            if (isUserSaveCards) {
                postData.put("user_payment_service_id", user_payment_service_id);
                postData.put("is_card_vault", 1);
            } else {
                postData.put("is_save_card", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postData;
    }


}
