/*
 * Lets the user pick a driving school in the city passed as the "City_Id" extra, and returns it to
 * the caller as a Serializable extra "school" with RESULT_OK. onCreate loads that city's schools
 * from a fixed server address with an empty keyword. Each edit of the search box runs the same
 * query with the typed text and refills the list in place. The activity, SchoolAdapter and the
 * click handler share one list object, so notifyDataSetChanged after a refill shows the new
 * results, and tapped positions point at the schools on screen.
 */
package com.brivevik.htcdriving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivevik.model.School;
import com.brivevik.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

/*
 *选择学校
 */
public class SchoolActivity extends Activity{
	private ListView schoolList;
	private SchoolAdapter adapter;
	private List<School> list;
	EditText txtSearch;
	TextView LocationResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selected_school);
		
		txtSearch = ((EditText) findViewById(R.id.search));
		txtSearch.addTextChangedListener(new EditChangedListener());
		//获取学校列表
		list=new ArrayList<School>();
		HttpHelper http=new HttpHelper();
		// City_Id is null when the caller passed no such extra; it is forwarded to getSchools
		// unchanged, both here and on every search.
		String City_Id=this.getIntent().getStringExtra("City_Id");
		try {
			// The empty third argument is the search keyword, the same slot onTextChanged later
			// fills with the typed text.
			List<Object> tmp=http.getSchools("http://www.drivingapp.example:8086",City_Id,"");
			for(int i=0;i<tmp.size();i++){
				School school=(School)tmp.get(i);
				list.add(school);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//列表展示
		schoolList=(ListView)this.findViewById(R.id.schoollist);
		adapter=new SchoolAdapter(SchoolActivity.this, list);
		schoolList.setAdapter(adapter);
		//设置点击监听事件
		schoolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent();
				//将选中的学校返回主界面
				Bundle bundle=new Bundle();
				bundle.putSerializable("school", list.get(position));
				intent.putExtras(bundle);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
	/*
	 * 后退按钮
	 */
	public void back(View v){
		finish();
	}
	/*
	 * 列表填充适配器
	 */
	class SchoolAdapter extends BaseAdapter{
		public List<School> list;
		private LayoutInflater layoutInflater;
		private Context context;
		public int click=-1;//记录当前选中行
		public SchoolAdapter(Context context,List<School> list){
			this.list=list;
			layoutInflater=LayoutInflater.from(context);
			this.context=context;
		}
		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				
				// A recycled row keeps its inflated view, and only its name text is rebound to
				// School_Name.
				convertView=layoutInflater.inflate(R.layout.selected_school_item, null);
			}
			TextView name=(TextView)convertView.findViewById(R.id.name);
			School school=list.get(position);
			name.setText(school.getSchool_Name());
			return convertView;
		}
	}

	/***
	 * 输入框的监听
	 */
	class EditChangedListener implements TextWatcher {
		private CharSequence temp;// 监听前的文本

		private int editStart;// 光标开始位置

		private int editEnd;// 光标结束位置

		private final int charMaxNum = 10;

		EditChangedListener() {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			HttpHelper http=new HttpHelper();
			try {
        		String City_Id=getIntent().getStringExtra("City_Id");
				// The server is queried again on every text change with the whole current text
				// rather than filtering locally. getSchools runs before list.clear, so a failed
				// request leaves the previous results on screen.
				List<Object> tmp=http.getSchools("http://www.drivingapp.example:8086",City_Id,s.toString());
				list.clear();
				for(int i=0;i<tmp.size();i++){
					School school=(School)tmp.get(i);
					list.add(school);
				}
				adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
