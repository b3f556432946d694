/*
 * Lists the coaches available to a student for a subject, and returns the chosen coach's id, full
 * name and mark as string extras with RESULT_OK. onCreate fetches coaches from the server stored
 * in the "userInfo" preferences and keeps them twice: list is what CoachAdapter and the click
 * handler read, and tmplist is the full set the search box filters from. Typing refills list in
 * place with the coaches whose names contain the text. Each row shows photo, star level, score and
 * trainee counts, and its detail view opens CoachEvaluationActivity for that coach. A coach at the
 * trainee limit cannot be chosen.
 */
package com.brivevik.htcdriving;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivevik.model.Coach;
import com.brivevik.util.AsynImageLoader;
import com.brivevik.util.HttpHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 选择教练
 */
public class SelectCoachActivity extends Activity{
	private ListView coachList;
	private CoachAdapter coachadapter;
	private List<Coach> list;
	private List<Coach> tmplist;
	Context context;
	EditText txtSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selected_coaches);
		context=SelectCoachActivity.this;
		txtSearch = ((EditText) findViewById(R.id.search));
		txtSearch.addTextChangedListener(new EditChangedListener());
		// StudentNumber and SubjectCode come from the starting intent and are passed to getCoaches
		// as they are, null if absent.
		String StudentNumber=this.getIntent().getStringExtra("StudentNumber");
		String SubjectCode=this.getIntent().getStringExtra("SubjectCode");
		SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
		String serverurl=preferences.getString("server", "");
		//获取教练列表
		list=new ArrayList<Coach>();
		// Two separate lists hold the same Coach objects, so clearing and refilling list while
		// filtering never loses entries from tmplist.
		tmplist=new ArrayList<Coach>();
		HttpHelper http=new HttpHelper();
		try {
			List<Object> tmp=http.getCoaches(serverurl,StudentNumber,SubjectCode);
			for(int i=0;i<tmp.size();i++){
				Coach coach=(Coach)tmp.get(i);
				list.add(coach);
			}
			//将所有教练列表加入链表
			for(int i=0;i<tmp.size();i++){
				Coach coach=(Coach)tmp.get(i);
				tmplist.add(coach);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		//列表展示
		coachList=(ListView)this.findViewById(R.id.coachlist);
		coachadapter=new CoachAdapter(SelectCoachActivity.this, list);
		coachList.setAdapter(coachadapter);
		//设置点击监听事件
		coachList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Coach coach=list.get(position);
				// Both counts are parsed as integers; for example trainNum "12" with maxtrainnum
				// "12" shows the toast and leaves the screen open, while "11" lets the choice
				// through.
				if(Integer.parseInt(coach.gettrainNum())>=Integer.parseInt(coach.getmaxtrainnum())){
					Toast.makeText(context, "上限已满", Toast.LENGTH_SHORT).show();
				}
				else{
					Intent intent=new Intent();
					//设置教练信息返回主界面
					intent.putExtra("Id", String.valueOf(list.get(position).getId()));
					intent.putExtra("FullName", list.get(position).getFullName());
					intent.putExtra("Mark", list.get(position).getMark());
					setResult(RESULT_OK,intent);
					finish();
				}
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
	@SuppressLint("NewApi") class CoachAdapter extends BaseAdapter{
		public List<Coach> list;
		private LayoutInflater layoutInflater;
		private Context context;
		public int click=-1;//记录当前选中行
		HashMap<Integer,View> lmap = new HashMap<Integer,View>();
		public CoachAdapter(Context context,List<Coach> list){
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
			ViewHodler viewHolder = null;
			// Rows are cached by position in lmap instead of recycled through convertView. Each
			// position inflates selected_coaches_item once and stores its holder as the tag. Later
			// calls fetch that same view and rebind it to whichever coach now sits at the
			// position, including after a search refill.
			if (lmap.get(position) == null) {
				convertView = layoutInflater.inflate(R.layout.selected_coaches_item, null);
				viewHolder = new ViewHodler();
				viewHolder.name=(TextView)convertView.findViewById(R.id.name);
				viewHolder.level=(ImageView)convertView.findViewById(R.id.level);
				viewHolder.score=(TextView)convertView.findViewById(R.id.score);
				viewHolder.detail=(TextView)convertView.findViewById(R.id.detail);
				viewHolder.num=(TextView)convertView.findViewById(R.id.num);
				viewHolder.icon=(ImageView)convertView.findViewById(R.id.icon);
				lmap.put(position, convertView);
				convertView.setTag(viewHolder);
			} else {
				convertView = lmap.get(position);
				viewHolder = (ViewHodler) convertView.getTag();
			}
			final Coach coach=list.get(position);
			// The server base URL is read for every row because the picture path is appended to
			// it.
			SharedPreferences preferences=getSharedPreferences("userInfo", MODE_PRIVATE);
			String serverurl=preferences.getString("server", "");
			String url="";
			if(!coach.getCoachPic().isEmpty()){
				try {
					int subindex =coach.getCoachPic().lastIndexOf("/")+1;
					// For example, with the picture path "~/up/a b.jpg", subindex points just past
					// the last '/'. substring(1, subindex) gives "/up/", and the file name is
					// encoded as "a+b.jpg". A path with no '/' throws here because substring(1, 0)
					// is invalid, and url keeps its initial value.
					url=serverurl+coach.getCoachPic().substring(1,subindex)+URLEncoder.encode(coach.getCoachPic().substring(subindex),"UTF-8");
					System.out.println(url);
				} catch (Exception e) {
					e.printStackTrace();
				}
				AsynImageLoader asynloader=new AsynImageLoader();
				// role is shown as the placeholder. When the picture path is empty the icon is
				// cleared, as is the tag, so a pending load of the row's previous coach is dropped.
				asynloader.showImageAsyn(viewHolder.icon, url, R.drawable.role);
			}else{
				viewHolder.icon.setImageDrawable(null);
				viewHolder.icon.setTag(null);
			}
			
			viewHolder.name.setText(coach.getFullName());
			if(!"".equals(coach.getMark())){//教练等级
				String res="star_small_";
				// The integer part of the mark picks a star drawable: mark "3.7" gives 3*2+1 = 7
				// and res "star_small_07", "0" gives "star_small_01", and "5" gives
				// "star_small_11".
				int level=(int)(Double.parseDouble(coach.getMark())/1)*2+1;
				res+=String.format("%02d", level);
				// getIdentifier resolves the built name at run time, so the star_small_NN
				// drawables must keep these exact names in this package.
				viewHolder.level.setImageResource(getResources().getIdentifier(res, "drawable", "com.brivevik.htcdriving"));
			}else{
				viewHolder.level.setImageDrawable(null);
			}
			if(!"".equals(coach.getMark())){
				// The "#.0" pattern keeps one decimal: mark "4" shows "4.0" and "3.25" shows "3.2"
				// under the default half-even rounding; an empty mark shows "0.0".
				DecimalFormat df = new DecimalFormat("#.0");
				String s=df.format(Double.parseDouble(coach.getMark())/1);
				viewHolder.score.setText(s);
			}else{
				viewHolder.score.setText("0.0");
			}
			viewHolder.num.setText("现有:"+coach.gettrainNum()+" 上限:"+coach.getmaxtrainnum());
			// A new listener is set on each bind and captures the coach bound now, so a cached row
			// reused for another coach opens the current one.
			viewHolder.detail.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(SelectCoachActivity.this,CoachEvaluationActivity.class);
					intent.putExtra("Coach_Id", coach.getId()+"");
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
	/**
	 * Builds a Picasso instance whose downloader sets a fixed X-HEADER request property on every
	 * HttpURLConnection it opens, before the request is sent.
	 */
	public static Picasso getImageLoader(Context ctx) {
	    Picasso.Builder builder = new Picasso.Builder(ctx);
	    builder.downloader(new UrlConnectionDownloader(ctx) {
	        @Override
	        protected HttpURLConnection openConnection(Uri uri) throws IOException {

	            HttpURLConnection connection = super.openConnection(uri);
	            connection.setRequestProperty("X-HEADER", "VAL");
	            return connection;
	        }
	    });
	    return builder.build();
	}

	/**
	 * Holds a row's child views so that a cached row can be rebound without repeated findViewById
	 * lookups.
	 */
	public class ViewHodler {
		TextView name;
		ImageView level;
		TextView score;
		TextView num;
		TextView detail;
		ImageView icon;
	}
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

			try {
				// Matching is a case-sensitive substring search on full names over tmplist. Empty
				// search text matches every coach, because indexOf of an empty string returns 0,
				// so clearing the box restores the full list.
				list.clear();
				for(int i=0;i<tmplist.size();i++){
					Coach coach=tmplist.get(i);
					if(coach.getFullName().indexOf(s.toString())>-1){
						list.add(coach);
					}
				}
				coachadapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
}
