/*
 * Mirrors employee records from the API into the local Employee table and looks up a single active
 * employee. bulkInsertOrUpdateEmployee drops records with a repeated employee_id and loads the
 * whole table. It then sorts each record into an update that carries the stored primary key or
 * into a fresh insert, and passes both lists to DatabaseManager.
 */
package com.developer.homeinspecttech.dao.dbmanager;

import com.developer.homeinspecttech.dao.db.Employee;
import com.developer.homeinspecttech.dao.db.EmployeeDao;
import com.developer.homeinspecttech.dao.manager.DatabaseManager;
import com.developer.homeinspecttech.model.inspectionmodel.EmployeeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class EmployeesDbManager {

    /**
     * Set by getInstance on this object only; it is not shared between instances.
     */
    private EmployeesDbManager mInstance = null;

    public EmployeesDbManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public synchronized EmployeesDbManager getInstance(DatabaseManager databaseManager) {
        if (mInstance == null) {
            mInstance = new EmployeesDbManager(databaseManager);
        }
        return mInstance;
    }

    // The Database Manager
    private final DatabaseManager databaseManager;

    /**
     * Converts the API model to an entity, passing ids, sort order, flags and coordinates through
     * valueOf; a null _id marks a new row and a stored key marks an update.
     */
    private Employee setEmployeeFromApi(EmployeeModel employeeModel, Long _id) {
        return new Employee(_id, employeeModel.employee_id, Long.valueOf(employeeModel.user_id), employeeModel.first_name,
                employeeModel.last_name, employeeModel.title, employeeModel.colour_code, employeeModel.mobile,
                employeeModel.office_number, employeeModel.personal_email, employeeModel.office_email,
                employeeModel.home_address, employeeModel.city, Long.valueOf(employeeModel.state_id),
                employeeModel.zip_code, Integer.valueOf(employeeModel.sort_order),
                Integer.valueOf(employeeModel.is_deleted), Double.valueOf(employeeModel.lat),
                Double.valueOf(employeeModel.lng), employeeModel.created_datetime, employeeModel.logo_url,
                Long.valueOf(employeeModel.country_id));
    }

    public synchronized Employee getEmployeeByEmployeeID(long employeeID) {
        try {
            List<Employee> employees = databaseManager.daoSession.getEmployeeDao().queryBuilder()
                    .where(EmployeeDao.Properties.Employee_id.eq(employeeID), EmployeeDao.Properties.Is_deleted.eq(0))
                    .list();
            if (employees != null && !employees.isEmpty()) {
                return employees.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private synchronized List<Employee> getAllEmployees() {
        // Loads the whole table with no filter, unlike getEmployeeByEmployeeID, so soft-deleted
        // rows also count as matches in the bulk path.
        return databaseManager.daoSession.getEmployeeDao().queryBuilder().list();
    }

    public synchronized void bulkInsertOrUpdateEmployee(List<EmployeeModel> values) {
        if (values != null && !values.isEmpty()) {
            values = removeDuplicateRecord(values);
            List<Employee> employees = getAllEmployees();
            List<Employee> luEntities = new ArrayList<>();
            List<Employee> insertEntities = new ArrayList<>();
            for (EmployeeModel value : values) {
                if (employees != null && !employees.isEmpty()) {
                    // Matches on employee_id against the in-memory list and reuses the stored
                    // primary key, so the row is overwritten rather than duplicated.
                    Optional<Employee> result = StreamSupport.stream(employees).filter(obj -> obj.getEmployee_id() == value.employee_id).findFirst();
                    if (result.isPresent()) {
                        Employee obj = setEmployeeFromApi(value, result.get().getId());
                        luEntities.add(obj);
                    } else {
                        Employee obj = setEmployeeFromApi(value, null);
                        insertEntities.add(obj);
                    }
                } else {
                    Employee obj = setEmployeeFromApi(value, null);
                    insertEntities.add(obj);
                }
            }
            // Inserts are passed with true and updates with false; nothing is written when the
            // input list is null or empty.
            if (!insertEntities.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(insertEntities, Employee.class, true);
            }
            if (!luEntities.isEmpty()) {
                databaseManager.bulkInsertOrUpdate(luEntities, Employee.class, false);
            }
        }
    }

    private synchronized List<EmployeeModel> removeDuplicateRecord(List<EmployeeModel> values) {
        // Only employee_id is compared, so from records 7, 2, 7 the first 7 survives and the
        // result is 2 then 7.
        Set<EmployeeModel> required = new TreeSet<EmployeeModel>((o1, o2) ->
                Long.compare(o1.employee_id, o2.employee_id));
        required.addAll(values);
        return new ArrayList<>(required);
    }

}
