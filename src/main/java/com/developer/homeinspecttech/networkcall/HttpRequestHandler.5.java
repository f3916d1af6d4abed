package com.developer.homeinspecttech.networkcall;

import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.constant.EnumHomeEnergyConstant;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_About_Home;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Roof_Attic_Foundation;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Walls;
import com.developer.homeinspecttech.dao.db.Home_Energy_Score_Windows_Skylights;
import com.developer.homeinspecttech.dao.db.Inspection_Template_Videos;
import com.developer.homeinspecttech.dao.db.Inspection_Templates;
import com.developer.homeinspecttech.dao.db.Template_Section;
import com.developer.homeinspecttech.model.home_energy.AboutModel;
import com.developer.homeinspecttech.model.home_energy.AddressModel;
import com.developer.homeinspecttech.model.home_energy.AirInfiltrationMeasurementModel;
import com.developer.homeinspecttech.model.home_energy.FoundationModel;
import com.developer.homeinspecttech.model.home_energy.HomeEnergyAPIModel;
import com.developer.homeinspecttech.model.home_energy.ProjectStatusModel;
import com.developer.homeinspecttech.model.home_energy.RoofModel;
import com.developer.homeinspecttech.model.home_energy.SkylightsModel;
import com.developer.homeinspecttech.model.home_energy.WallModel;
import com.developer.homeinspecttech.model.home_energy.WindowModel;
import com.developer.homeinspecttech.model.inspectionmodel.ContactModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds JSON request bodies, among them those for invoices, appointments,
 * templates, videos, tokens and the home energy score tables.
 */
public class HttpRequestHandler {

    /**
     * Builds the invoice body: one entry per client that has an email, plus the caller's user and
     * company ids. A null or empty list, or clients without an email, still yields an
     * "email_address" key holding an empty array.
     */
    public JSONObject getSendInvoiceForAppointmentJson(List<ContactModel> clients, Long user_id, Long company_id) {
        JSONObject rootObject = new JSONObject();
        try {
            JSONArray arrayObject = new JSONArray();
            if (null != clients && !clients.isEmpty()) {
                for (int i = 0; i < clients.size(); i++) {
                    // Clients with a null or empty address are skipped, so the array can be
                    // shorter than the list.
                    if (null != clients.get(i).email_address && !clients.get(i).email_address.isEmpty()) {
                        JSONObject object = new JSONObject();
                        object.put("email_id", clients.get(i).email_address);
                        // This is the contact's own user_id, not the user_id parameter that is put
                        // at the top level.
                        object.put("user_id", clients.get(i).user_id);
                        arrayObject.put(object);

                    }
                }
            }
            rootObject.put("email_address", arrayObject);
            rootObject.put("user_id", user_id);
            rootObject.put("company_id", company_id);
        } catch (Exception e) {
            // A failure is only printed. The object is still returned, never null, with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        return rootObject;
    }


    /**
     * Body for an inspector lookup by date and time range. Values pass through as given, and a
     * null one leaves its key out.
     */
    public JSONObject getInspectorJson(String date, String starttime, String endtime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inspection_date", date);
            jsonObject.put("starttime", starttime);
            jsonObject.put("endtime", endtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the request to duplicate a section. The title is the new one and most other values
     * are copied from the source section. inspection_id and template_structure_type come from the
     * template instead.
     */
    public JSONObject getDuplicateTemplateSectionsJson(String title, Template_Section mDuplicateTemplateSection, Inspection_Templates inspectionTemplates, long userId, long company_id) {
        JSONObject rootObject = new JSONObject();
        try {
            rootObject.put("title", title);
            rootObject.put("icon_url", mDuplicateTemplateSection.getIcon_url());
            rootObject.put("inspection_template_id", mDuplicateTemplateSection.getInspection_template_id());
            rootObject.put("user_id", userId);
            rootObject.put("template_section_id", mDuplicateTemplateSection.getTemplate_section_id());
            // Marks the request as a duplicate. It is always 1 here.
            rootObject.put("is_duplicate", 1);
            rootObject.put("inspection_id", inspectionTemplates.getInspection_id());
            // getIs_automatically_added() must not be null, or intValue() throws. The catch below
            // swallows that, and the caller gets an object holding only the keys put above.
            rootObject.put("is_automatically_added", DataTypeUtil.getInstance().intToBoolean(mDuplicateTemplateSection.getIs_automatically_added().intValue()));
            rootObject.put("sort_order", mDuplicateTemplateSection.getSort_order());
            rootObject.put("index_number", mDuplicateTemplateSection.getIndex_number());
            rootObject.put("color_code", mDuplicateTemplateSection.getColor_code());
            rootObject.put("device_type", "A");

            // Stays empty when the section has no column ids, so ex_section_columns is then sent
            // as [].
            List<String> selectedColumnIds = new ArrayList<>();
            if (mDuplicateTemplateSection.getEx_section_columns() != null && !mDuplicateTemplateSection.getEx_section_columns().isEmpty()) {
                // The ids are split on commas, with spaces around each comma trimmed, so "3, 7
                // ,12" gives 3, 7 and 12. A trailing comma adds nothing, since split drops
                // trailing empty strings.
                selectedColumnIds = new ArrayList<String>(Arrays.asList(mDuplicateTemplateSection.getEx_section_columns().split("\\s*,\\s*")));
            }

            JSONArray section_columns_ids = new JSONArray();
            for (int j = 0; j < selectedColumnIds.size(); j++) {
                // Every part must be a plain integer. A leading comma as in ",3", a space at
                // either end of the whole string, or text as in "a,3" makes parseInt throw. The
                // object then comes back without ex_section_columns and the keys after it.
                section_columns_ids.put(Integer.parseInt(selectedColumnIds.get(j)));
            }
            rootObject.put("ex_section_columns", section_columns_ids);
            rootObject.put("template_structure_type", inspectionTemplates.getTemplate_structure_type());
            rootObject.put("is_system_section", mDuplicateTemplateSection.getIs_system_section());
            rootObject.put("company_id", company_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    public JSONObject getUpdateDeviceTokenJson(String fcm_token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device_token", fcm_token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject getLogoutJson(String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accesss_token_key", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns an empty object, with no table_name, for a null or empty list. Otherwise there is
     * one entry per video, in list order.
     */
    public JSONObject getInspectionTemplateVideoJson(List<Inspection_Template_Videos> mInspectionTemplateVideosList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mInspectionTemplateVideosList != null && !mInspectionTemplateVideosList.isEmpty()) {
                // The enum constant's name() is the wire value, so renaming the constant changes
                // the table name that is sent.
                rootObject.put("table_name", EnumConstant.entityPriorityEnum.Inspection_Template_Videos.name());
                // userLoginDetail needs data.company and data.user. If either is missing, the
                // throw is caught after table_name was put, so that is the only key left.
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Inspection_Template_Videos mInspectionTemplateVideos : mInspectionTemplateVideosList) {
                    JSONObject object = new JSONObject();
                    object.put("inspection_template_videos_id", mInspectionTemplateVideos.getInspection_template_videos_id());
                    // The local row id goes out as the app id, next to the server-side
                    // inspection_template_videos_id.
                    object.put("inspection_template_videos_app_id", mInspectionTemplateVideos.getId());
                    object.put("inspection_template_id", mInspectionTemplateVideos.getInspection_template_id());
                    object.put("inspection_id", mInspectionTemplateVideos.getInspection_id());
                    object.put("video_url", mInspectionTemplateVideos.getVideo_url());
                    object.put("video_thumbnail_url", mInspectionTemplateVideos.getVideo_thumbnail_url());
                    // A null label is sent as "" because org.json's put removes the key when the
                    // value is null. A null from any other getter here drops that key instead.
                    object.put("video_label", mInspectionTemplateVideos.getVideo_label() == null ? "" : mInspectionTemplateVideos.getVideo_label());
                    object.put("is_deleted", mInspectionTemplateVideos.getIs_deleted());
                    object.put("is_main_video", mInspectionTemplateVideos.getIs_main_video());
                    object.put("video_type", mInspectionTemplateVideos.getVideo_type());
                    data.put(object);
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Same envelope as the video request. Each row becomes one model with address, project status,
     * about and air infiltration blocks.
     */
    public JSONObject getHomeEnergyScoreAboutHomeJson(List<Home_Energy_Score_About_Home> mHomeEnergyScoreAboutHomeList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreAboutHomeList != null && !mHomeEnergyScoreAboutHomeList.isEmpty()) {

                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_About_Home.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_About_Home mHomeEnergyScoreAboutHome : mHomeEnergyScoreAboutHomeList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreAboutHome.getInspection_id();
                    // company_id comes from the login, not the row, the same as at the top level.
                    model.company_id = userLoginDetail.data.company.company_id;

                    AddressModel addressModel = new AddressModel();
                    addressModel.Address1 = mHomeEnergyScoreAboutHome.getStreet_address();
                    addressModel.CityMunicipality = mHomeEnergyScoreAboutHome.getCity();
                    addressModel.StateCode = mHomeEnergyScoreAboutHome.getState();
                    addressModel.ZipCode = mHomeEnergyScoreAboutHome.getZip_code();
                    model.address = addressModel;

                    ProjectStatusModel projectStatusModel = new ProjectStatusModel();
                    projectStatusModel.EventType = mHomeEnergyScoreAboutHome.getAssessment_type();
                    projectStatusModel.Date = mHomeEnergyScoreAboutHome.getAssessment_date();
                    projectStatusModel.comments = mHomeEnergyScoreAboutHome.getComment();
                    model.project_status = projectStatusModel;

                    AboutModel aboutModel = new AboutModel();
                    aboutModel.OrientationOfFrontOfHome = mHomeEnergyScoreAboutHome.getDirection_faced_of_front_of_home();
                    aboutModel.YearBuilt = mHomeEnergyScoreAboutHome.getYear_built();
                    aboutModel.ConditionedFloorArea = mHomeEnergyScoreAboutHome.getConditioned_floor_area();
                    aboutModel.NumberofConditionedFloorsAboveGrade = mHomeEnergyScoreAboutHome.getGround_level();
                    aboutModel.AverageCeilingHeight = mHomeEnergyScoreAboutHome.getInterior_floor_to_ceiling_height();
                    aboutModel.NumberofBedrooms = mHomeEnergyScoreAboutHome.getBedrooms();
                    aboutModel.envelope_leakage = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreAboutHome.getIs_air_sealed()); //air_sealed passing as envelope_leakage
                    model.about = aboutModel;

                    AirInfiltrationMeasurementModel aim = new AirInfiltrationMeasurementModel();
                    aim.BlowerDoortest = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreAboutHome.getIs_blower_door_test());
                    aim.UnitofMeasure = mHomeEnergyScoreAboutHome.getUnit();
                    aim.AirLeakage = mHomeEnergyScoreAboutHome.getAir_leakage();
                    model.airinfiltrationmeasurement = aim;

                    // Gson builds the nested blocks from the model's field names, and the text is
                    // parsed back so "data" holds JSON objects rather than strings. With Gson's
                    // default settings null fields are left out, so an unset column drops its key,
                    // and renaming a model field renames the key that is sent.
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Each row carries up to two roof and attic sets and two foundation sets, suffixed _1 and _2.
     */
    public JSONObject getHomeEnergyScoreRoofAtticFoundationJson(List<Home_Energy_Score_Roof_Attic_Foundation> mHomeEnergyScoreRoofAtticFoundationList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreRoofAtticFoundationList != null && !mHomeEnergyScoreRoofAtticFoundationList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Roof_Attic_Foundation.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Roof_Attic_Foundation mHomeEnergyScoreRoofAtticFoundation : mHomeEnergyScoreRoofAtticFoundationList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreRoofAtticFoundation.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;

                    RoofModel rm = new RoofModel();
                    // The _2 values are sent whatever this flag says. Nothing here leaves them out
                    // when there is no second roof.
                    rm.is_second_roof_attic = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreRoofAtticFoundation.getIs_second_roof_attic());
                    rm.Area_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_area1();
                    rm.RoofColor_1 = mHomeEnergyScoreRoofAtticFoundation.getRoof_color1();
                    // Wire names differ from column names here: construction goes to
                    // RadiantBarrier, attic_floor to AtticNominalRValue and insulation_level to
                    // RoofNominalRValue. Match the pairs by these assignments, not by name.
                    rm.RadiantBarrier_1 = mHomeEnergyScoreRoofAtticFoundation.getConstruction1();
                    rm.AtticType_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type1();
                    rm.AtticNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getAttic_floor1();
                    rm.RoofNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getInsulation_level1();
                    rm.ext1 = mHomeEnergyScoreRoofAtticFoundation.getExterior_finish1();
                    rm.Area_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_area2();
                    rm.RoofColor_2 = mHomeEnergyScoreRoofAtticFoundation.getRoof_color2();
                    rm.RadiantBarrier_2 = mHomeEnergyScoreRoofAtticFoundation.getConstruction2();
                    rm.AtticType_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_or_ceiling_type2();
                    rm.AtticNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getAttic_floor2();
                    rm.RoofNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getInsulation_level2();
                    rm.ext2 = mHomeEnergyScoreRoofAtticFoundation.getExterior_finish2();
                    model.roof = rm;

                    FoundationModel fm = new FoundationModel();
                    // As with the roof, the _2 foundation values go out regardless of this flag.
                    fm.is_second_foundation = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreRoofAtticFoundation.getIs_second_foundation());
                    fm.FoundationType_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_type1();
                    fm.Area_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_area1();
                    fm.NominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation1();
                    fm.wallNominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation1();
                    fm.Slab_NominalRValue_1 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation1();
                    fm.FoundationType_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_type2();
                    fm.Area_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_area2();
                    fm.NominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_floor_insulation2();
                    fm.wallNominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_wall_insulation2();
                    fm.Slab_NominalRValue_2 = mHomeEnergyScoreRoofAtticFoundation.getFoundation_slab_wall_insulation2();
                    model.foundation = fm;

                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * Each row yields one model whose wall block holds the uniform values, the four per-side
     * values and the townhouse fields.
     */
    public JSONObject getHomeEnergyScoreWallsJson(List<Home_Energy_Score_Walls> mHomeEnergyScoreWallsList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreWallsList != null && !mHomeEnergyScoreWallsList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Walls.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Walls mHomeEnergyScoreWalls : mHomeEnergyScoreWallsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreWalls.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;
                    WallModel wallModel = new WallModel();
                    // is_duplax is filled from the townhouse-or-duplex column. Townhouse below
                    // takes the townhouse position instead.
                    wallModel.is_duplax = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreWalls.getIs_townhouse_or_duplex());
                    wallModel.wall_construction_same_on_all_sides = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreWalls.getIs_exterior_construction_same_all());
                    wallModel.WallType = mHomeEnergyScoreWalls.getWall_construction();
                    wallModel.Siding = mHomeEnergyScoreWalls.getWall_exterior_finish();
                    wallModel.NominalRValue = mHomeEnergyScoreWalls.getWall_insulation_level();

                    // The per-side values are sent alongside the uniform ones, whatever
                    // wall_construction_same_on_all_sides says.
                    wallModel.WallType_front = mHomeEnergyScoreWalls.getWall_construction_front();
                    wallModel.Siding_front = mHomeEnergyScoreWalls.getWall_exterior_finish_front();
                    wallModel.NominalRValue_front = mHomeEnergyScoreWalls.getWall_insulation_level_front();
                    wallModel.WallType_back = mHomeEnergyScoreWalls.getWall_construction_back();
                    wallModel.Siding_back = mHomeEnergyScoreWalls.getWall_exterior_finish_back();
                    wallModel.NominalRValue_back = mHomeEnergyScoreWalls.getWall_insulation_level_back();
                    wallModel.WallType_left = mHomeEnergyScoreWalls.getWall_construction_left();
                    wallModel.Siding_left = mHomeEnergyScoreWalls.getWall_exterior_finish_left();
                    wallModel.NominalRValue_left = mHomeEnergyScoreWalls.getWall_insulation_level_left();
                    wallModel.WallType_right = mHomeEnergyScoreWalls.getWall_construction_right();
                    wallModel.Siding_right = mHomeEnergyScoreWalls.getWall_exterior_finish_right();
                    wallModel.NominalRValue_right = mHomeEnergyScoreWalls.getWall_insulation_level_right();

                    wallModel.Townhouse = mHomeEnergyScoreWalls.getPosition_of_townhouse();

                    model.wall = wallModel;
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }

    /**
     * The skylight and window blocks go into the same model, so each row yields one entry.
     */
    public JSONObject getHomeEnergyScoreHomeWindowsSkylightsJson(List<Home_Energy_Score_Windows_Skylights> mHomeEnergyScoreHomeWindowsSkylightsList, UserLoginDetail userLoginDetail) {
        JSONObject rootObject = new JSONObject();
        try {
            if (mHomeEnergyScoreHomeWindowsSkylightsList != null && !mHomeEnergyScoreHomeWindowsSkylightsList.isEmpty()) {
                rootObject.put("table_name", EnumHomeEnergyConstant.HomeEnergyEntityPriorityEnum.Home_Energy_Score_Windows_Skylights.name());
                rootObject.put("company_id", userLoginDetail.data.company.company_id);
                rootObject.put("user_id", userLoginDetail.data.user.user_id);
                JSONArray data = new JSONArray();
                for (Home_Energy_Score_Windows_Skylights mHomeEnergyScoreHomeWindowsSkylights : mHomeEnergyScoreHomeWindowsSkylightsList) {
                    HomeEnergyAPIModel model = new HomeEnergyAPIModel();
                    model.inspection_id = mHomeEnergyScoreHomeWindowsSkylights.getInspection_id();
                    model.company_id = userLoginDetail.data.company.company_id;
                    SkylightsModel skylightsModel = new SkylightsModel();
                    // The skylight details are filled even when is_skylights_exists is false.
                    skylightsModel.is_skylights_exists = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_skylight());
                    skylightsModel.is_know_actual_skylights_specifications = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_skylight_specification());
                    skylightsModel.FrameType = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_frame_material();
                    skylightsModel.Area = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_area();
                    skylightsModel.GlassLayers = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_panes();
                    skylightsModel.GlassType = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_glazing_type();
                    skylightsModel.UFactor = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_u_factor();
                    skylightsModel.SHGC = mHomeEnergyScoreHomeWindowsSkylights.getSkylight_solar_heat_gain_coefficient();
                    model.skylights = skylightsModel;

                    WindowModel windowModel = new WindowModel();
                    windowModel.is_windows_exists = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_windows());
                    windowModel.window_construction_same_on_all_sides = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_window_type_same_all());

                    // The uniform window block carries no area. Only the four sides set an Area_
                    // field.
                    windowModel.is_know_actual_window_specifications = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_same());
                    windowModel.UFactor = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor();
                    windowModel.SHGC = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient();
                    windowModel.FrameType = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material();
                    windowModel.GlassLayers = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes();
                    windowModel.GlassType = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type();

                    // The side values are sent alongside the uniform ones, whatever
                    // window_construction_same_on_all_sides says.
                    windowModel.is_know_actual_window_specifications_front = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_front());
                    windowModel.UFactor_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_front();
                    windowModel.SHGC_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_front();
                    windowModel.FrameType_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_front();
                    windowModel.GlassLayers_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_front();
                    windowModel.GlassType_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_front();
                    windowModel.Area_front = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_front();

                    windowModel.is_know_actual_window_specifications_back = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_back());
                    windowModel.UFactor_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_back();
                    windowModel.SHGC_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_back();
                    windowModel.FrameType_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_back();
                    windowModel.GlassLayers_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_back();
                    windowModel.GlassType_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_back();
                    windowModel.Area_back = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_back();

                    windowModel.is_know_actual_window_specifications_left = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_left());
                    windowModel.UFactor_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_left();
                    windowModel.SHGC_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_left();
                    windowModel.FrameType_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_left();
                    windowModel.GlassLayers_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_left();
                    windowModel.GlassType_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_left();
                    windowModel.Area_left = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_left();

                    windowModel.is_know_actual_window_specifications_right = DataTypeUtil.getInstance().intToBoolean(mHomeEnergyScoreHomeWindowsSkylights.getIs_actual_window_specification_right());
                    windowModel.UFactor_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_u_factor_right();
                    windowModel.SHGC_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_solar_heat_gain_coefficient_right();
                    windowModel.FrameType_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_frame_material_right();
                    windowModel.GlassLayers_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_panes_right();
                    windowModel.GlassType_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_glazing_type_right();
                    windowModel.Area_right = mHomeEnergyScoreHomeWindowsSkylights.getWindow_area_right();

                    model.window = windowModel;
                    data.put(new JSONObject(new Gson().toJson(model)));
                }
                rootObject.put("data", data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootObject;
    }
}
