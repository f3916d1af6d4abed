/*
 * Holds a service question id, a global type id and an optional contact type id. It has no Gson
 * annotations, so any JSON mapping would use the field names as written.
 */
package com.developer.homeinspecttech.model.inspectionmodel;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so equality is object identity: two instances with the
 * same three ids count as different entries in a list lookup.
 */
public class ServiceQuestionOptionAgentClientModel implements Serializable {
    private long service_questions_id;
    /**
     * global_type_id is final and has no setter, so the constructor that builds the object fixes
     * it.
     */
    private final long global_type_id;
    private long inspection_contact_customer_agent_type_id;

    /**
     * The two-argument constructor leaves inspection_contact_customer_agent_type_id at 0.
     */
    public ServiceQuestionOptionAgentClientModel(long service_questions_id, long global_type_id) {
        this.service_questions_id = service_questions_id;
        this.global_type_id = global_type_id;
    }

    public ServiceQuestionOptionAgentClientModel(long service_questions_id, long global_type_id, long inspection_contact_customer_agent_type_id) {
        this.service_questions_id = service_questions_id;
        this.global_type_id = global_type_id;
        this.inspection_contact_customer_agent_type_id = inspection_contact_customer_agent_type_id;
    }

    public long getService_questions_id() {
        return service_questions_id;
    }

    public void setService_questions_id(long service_questions_id) {
        this.service_questions_id = service_questions_id;
    }

    public long getGlobal_type_id() {
        return global_type_id;
    }

    public long getInspection_contact_customer_agent_type_id() {
        return inspection_contact_customer_agent_type_id;
    }
}
