/*
 * Shows a paged list of events for the logged-in user's company, with filter, add, edit and delete
 * actions. On creation it fetches the inspector list, and from its callbacks it requests the first
 * page of events. Each events request posts a body built from pageNo and selectedEmployeeIdList. A
 * successful page either replaces eventList (page 1) or is appended to it, and is then pushed into
 * the adapter. Paginate drives later pages through onLoadMore, isLoading and hasLoadedAllItems,
 * which share pageNo, loading, listSize and count with the request callbacks. An OK result from
 * the filter or add/edit/delete screens resets pageNo to 1 and reloads, so the list is replaced
 * rather than extended.
 */
package com.developer.homeinspecttech.modules.inspector.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.baseactivity.BaseAppCompatActivity;
import com.developer.homeinspecttech.model.event.EventModel;
import com.developer.homeinspecttech.model.login.EmployeeModel;
import com.developer.homeinspecttech.model.login.UserLoginDetail;
import com.developer.homeinspecttech.modules.inspector.contact.paginationProgressBarAdapter;
import com.developer.homeinspecttech.modules.inspector.employee_time_off.EmployeeFilterDialogActivity;
import com.developer.homeinspecttech.networkcall.HttpRequestHandler;
import com.developer.homeinspecttech.networkcall.ResponseListener;
import com.developer.homeinspecttech.networkcall.retrofit.GetRequest;
import com.developer.homeinspecttech.networkcall.retrofit.PostRequestWithHeader;
import com.developer.homeinspecttech.sharedpreference.SharedPreference;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.ProgressUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.paginate.Paginate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageEventsActivity extends BaseAppCompatActivity implements EventsAdapter.EventListener, Paginate.Callbacks {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_services)
    RecyclerView rvEmployeeTimeOff;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;
    /**
     * Stays null until the first events response arrives; handleEmptyList swaps a null for an
     * empty list before the adapter sees it.
     */
    private List<EventModel.Data> eventList = null;
    private EventsAdapter mAdapter;
    private DataTypeUtil dataTypeUtil;
    /**
     * Employee ids chosen in the filter screen, sent with every events request. It starts empty,
     * and only the filter result replaces it.
     */
    private List<Long> selectedEmployeeIdList;

    /**
     * Stays null if the inspector call fails or its "res" is not a success. It is passed as-is to
     * the filter and add/edit screens.
     */
    private List<EmployeeModel> employeeModelList ;
    /**
     * True from onLoadMore until that page's response or failure. Paginate reads it through
     * isLoading so it does not ask for the same page twice.
     */
    boolean loading = false;
    private Paginate paginate;
    /**
     * Next page to request, starting at 1. It advances only when a page actually returned items.
     */
    int pageNo = 1;
    int count;
    /**
     * Running total of loaded events, compared with count to decide whether more pages exist. If
     * count is 25 and pages hold 10, listSize goes 10, 20, 25 and hasLoadedAllItems turns true
     * after the third page.
     */
    int listSize;
    private ProgressUtil progressUtil;
    private KProgressHUD dialog;
    private UserLoginDetail userLoginDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        // init must follow bind because it uses toolbar and tvMsgNoData.
        init();
    }

    private void init() {
        toolbar.setTitle(getString(R.string.title_manage_event));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        tvMsgNoData.setText(getString(R.string.text_no_event_found));
        userLoginDetail = SharedPreference.getInstance().getUserDetails();
        dataTypeUtil = DataTypeUtil.getInstance();
        progressUtil = ProgressUtil.getInstance();
        // A single dialog is reused by every request: it is shown by the inspector request and
        // hidden by the events callbacks.
        dialog = progressUtil.initProgressBar(this);
        selectedEmployeeIdList = new ArrayList<>();
        // Events are only requested from the inspector callbacks, so the employee list is in place
        // before the event screens can receive it.
        doRequestForGetInspector();
    }


    /**
     * The inspector list loads before the events. Events are requested once the response "res" is
     * read, whatever its value, or when the call fails, so a failed inspector call still shows events. On no
     * internet, only the dialog is hidden and no events are requested.
     */
    private void doRequestForGetInspector() {
        // The company id comes from the stored login details, so a logged-in user is required
        // here.
        String url = getString(R.string.get_inspectors, userLoginDetail.data.company.company_id);

        progressUtil.showDialog(dialog,null,true);
        new GetRequest(ManageEventsActivity.this, userLoginDetail.token, url, false, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // "res" is turned into text whatever its JSON type before being checked.
                        boolean isResponseSuccess = dataTypeUtil.isResponseSuccess(String.valueOf(jsonObject.get("res")));

                        if (isResponseSuccess) {
                            Gson gson = new Gson();
                            employeeModelList = gson.fromJson(String.valueOf(jsonObject.get("data")), new TypeToken<List<EmployeeModel>>() {
                            }.getType());
                        }
                        // Passes false, whereas the filter and add/edit reloads pass true; the
                        // dialog shown above is still up and the events callbacks hide it.
                        doRequestForGetEvents(false);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailedToPostCall(int errorCode, String failMessage) {
                doRequestForGetEvents(false);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog,null);
            }
        }).execute();
    }


    /**
     * Posts one page request for the current pageNo. Callers that want a fresh list reset pageNo
     * to 1 first, so that the success branch replaces eventList instead of appending to it.
     */
    private void doRequestForGetEvents(boolean isLoadingRequired) {
        String url = getString(R.string.get_events_url);

        JSONObject jsonObject = HttpRequestHandler.getInstance().getEventsJSON(pageNo, selectedEmployeeIdList,userLoginDetail);

        new PostRequestWithHeader(ManageEventsActivity.this, userLoginDetail.token, jsonObject, url, null, isLoadingRequired, true, new ResponseListener() {
            @Override
            public void onSucceedToPostCall(String response) {
                // Gson yields null for an empty or null body, in which case the list is left as it
                // was but the adapter is still refreshed below.
                EventModel eventModel = new Gson().fromJson(response, EventModel.class);
                if (eventModel != null) {
                    count = eventModel.count;
                    List<EventModel.Data> list = eventModel.data;

                    if (list != null && !list.isEmpty()) {
                        // Page 1 replaces the list; for example, a filter reload returning 8 items
                        // sets listSize to 8 and drops the earlier pages.
                        if (pageNo == 1) {
                            listSize = list.size();
                            eventList = list;
                        } else {
                            listSize += list.size();
                            eventList.addAll(list);
                        }

                        // An empty later page leaves pageNo, listSize and the list unchanged.
                        pageNo++;

                    } else if (pageNo == 1) {
                        eventList = new ArrayList<>();
                    }

                }
                // Cleared before setAdapter so Paginate may trigger the next page once the list is
                // refreshed.
                loading = false;
                progressUtil.hideDialog(dialog, null);
                setAdapter();
            }

            @Override
            public void onFailedToPostCall(int errorCode, String failMessage) {
                // On failure the current list stays on screen and no refresh happens.
                loading = false;
                progressUtil.hideDialog(dialog, null);
            }

            @Override
            public void onNoInternet(String msg) {
                progressUtil.hideDialog(dialog, null);
            }
        }).execute();
    }


    /**
     * Called after every successful events response. The RecyclerView is configured only on the
     * first call; later calls just hand the current list to the adapter.
     */
    private void setAdapter() {
        // Runs first so eventList is non-null before doRefresh.
        handleEmptyList();

        if (mAdapter == null) {
            mAdapter = new EventsAdapter(ManageEventsActivity.this, ManageEventsActivity.this);
        }
        if (rvEmployeeTimeOff.getAdapter() == null) {
            rvEmployeeTimeOff.setHasFixedSize(false);
            rvEmployeeTimeOff.setLayoutManager(new LinearLayoutManager(this));
            rvEmployeeTimeOff.setAdapter(mAdapter);
            rvEmployeeTimeOff.setFocusable(false);
            rvEmployeeTimeOff.setNestedScrollingEnabled(false);
        }

        mAdapter.doRefresh(eventList);
        initPaginate();
    }

    /**
     * Paginate is attached at most once, and only when a response shows fewer loaded items than
     * count. If the first page already holds everything, no loading footer is added. A threshold
     * of 2 fires onLoadMore when the last two items come into view.
     */
    private void initPaginate() {
        if (paginate == null && listSize < count) {
            paginate = Paginate.with(this.rvEmployeeTimeOff, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .setLoadingListItemCreator(new paginationProgressBarAdapter())
                    .build();
        }
    }

    private void handleEmptyList() {
        if (eventList == null || eventList.isEmpty()) {
            eventList = new ArrayList<>();
            rvEmployeeTimeOff.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
        } else {
            rvEmployeeTimeOff.setVisibility(View.VISIBLE);
            tvMsgNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.support_ticket_menu, menu);
        // Reuses a shared menu, showing filter and add and hiding search.
        menu.findItem(R.id.menu_filter).setVisible(true);
        menu.findItem(R.id.menu_search).setVisible(false);
        menu.findItem(R.id.menu_add).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
        if (id == android.R.id.home) {
          onBackPressed();
          return true;
      }
      else if (id == R.id.menu_filter) {
          Intent intent = new Intent(this, EmployeeFilterDialogActivity.class);
          // The employee list is sent with the currently selected ids so the filter screen can
          // show prior choices.
          intent.putExtra("employee", (Serializable) employeeModelList);
          intent.putExtra("SelectedEmployeeIds", (Serializable)selectedEmployeeIdList);
          activityResultLauncherForSelectEmployee.launch(intent);
          return true;
      }
        else if(id==R.id.menu_add){
            Intent intent = new Intent(this, AddEventDialogActivity.class);
            intent.putExtra("employee", (Serializable) employeeModelList);
            activityResultLauncherForAddEditEvent.launch(intent);
            return true;
        }
      else {
          return super.onOptionsItemSelected(item);
      }
  }

    /**
     * Launchers are registered as field initializers, because the Activity Result API requires
     * registration before the activity reaches the started state.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForSelectEmployee = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    manageActivityResultForSelectEmployee(result);
                }
            });

    private void manageActivityResultForSelectEmployee(ActivityResult data) {
        if (data.getResultCode() == Activity.RESULT_OK) {
            Intent intent = data.getData();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("SelectedEmployeeIds")) {
                        // The returned ids replace the filter. pageNo is reset so the reload
                        // replaces the list rather than appending to it.
                        selectedEmployeeIdList=(List<Long>) bundle.get("SelectedEmployeeIds");
                        pageNo = 1;
                        loading = false;
                        doRequestForGetEvents(true);
                    }
                }
            }
        }

    }


    /**
     * Shared by add, edit and delete, so any OK result from those screens reloads the list from
     * page 1.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncherForAddEditEvent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    manageActivityResultForAddEditEvent(result);
                }
            });

    private void manageActivityResultForAddEditEvent(ActivityResult data) {
        if (data.getResultCode() == Activity.RESULT_OK) {
            pageNo = 1;
            loading = false;
            doRequestForGetEvents(true);
        }
    }


    @Override
    public void onEditClick(View v, int position) {
        Intent intent = new Intent(this, AddEventDialogActivity.class);
        // The position indexes eventList, the same list last handed to the adapter.
        intent.putExtra("event", eventList.get(position));
        intent.putExtra("employee", (Serializable) employeeModelList);
        activityResultLauncherForAddEditEvent.launch(intent);
    }

    @Override
    public void onDeleteClick(View v, int position) {
        Intent intent = new Intent(this, DeleteEventDialogActivity.class);
        intent.putExtra("event", eventList.get(position));
        activityResultLauncherForAddEditEvent.launch(intent);
    }


    @Override
    public void onLoadMore() {
        // Set before the request so isLoading blocks further triggers until the callback clears
        // it.
        loading = true;
        doRequestForGetEvents(false);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return listSize >= count;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both launchers are released when the activity is destroyed.
        activityResultLauncherForAddEditEvent.unregister();
        activityResultLauncherForSelectEmployee.unregister();
    }
}
