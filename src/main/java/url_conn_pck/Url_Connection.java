/*
 * Talks to the SMS gateway over HTTP for sending, WAP push, delivery status, the virtual-number
 * inbox, scheduled messages, and account and credit checks. Each public method passes a gateway
 * path and its own name/value pairs to post_request, which always adds the user name and password
 * from the shared User instance. It returns the answer lines split by split_line. Every answer
 * begins with a row whose first field is "OK" or "ERROR"; post_request makes sure an error row has
 * a second field with the text. result_of and rows_of then turn the answer into either "ok" or the
 * error text, or into the data rows.
 */
package url_conn_pck;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import lanrito.Message_Manager;

import user_pck.User;

/**
 * The HTTP client of the SMS gateway. Each call posts a form-encoded request carrying the account
 * of User to the address in the system property gateway.url. The answer is a first line "OK" or
 * "ERROR", a tab and the error text, then one line per row with tab-separated fields in which
 * backslash, tab, CR and newline are written as \\, \t, \r and \n.
 */
public class Url_Connection
    {

        /**
         * Sends one message to every recipient. On success it records one history row per line the
         * gateway returns, then answers "ok"; otherwise it answers the gateway's error text.
         */
        public String text_send(String message,ArrayList<String> recipients)
            {
                // Read once, so the sender posted and the sender written to history are the same
                // even if the main window changes it in between.
                String sender=User.get_instance().getSender();
                ArrayList<String[]> rows_obj=post_request("send",recipients,"sender",sender,"text",message);
                if(!rows_obj.get(0)[0].equals("OK"))
                    {
                        return rows_obj.get(0)[1];
                    }
                // each row: reference, recipient, time sent
                Message_Manager message_mgr_obj=new Message_Manager();
                // Starts at 1 to skip the status row. With three recipients, for example, the
                // gateway returns rows 1 to 3 and three history entries are inserted, each with
                // the same message text.
                for(int i=1;i<rows_obj.size();i++)
                    {
                        String[] row_obj=rows_obj.get(i);
                        message_mgr_obj.insert_msg_history(row_obj[0], row_obj[1], message, sender, row_obj[2]);
                    }
                return "ok";
            }

        /**
         * The WAP push is posted with the link and its caption; the answer is reduced to "ok" or
         * the error text.
         */
        public String send_wap_message(String msg_url,String caption,ArrayList<String> recipients)
            {
                ArrayList<String[]> rows_obj=post_request("wap",recipients,"sender",User.get_instance().getSender(),"url",msg_url,"caption",caption);
                return result_of(rows_obj);
            }

        /**
         * Answers the first data row of the gateway's status reply for a message reference.
         */
        public String[] get_msg_status(String ref)
            {
                ArrayList<String[]> rows_obj=post_request("status",null,"ref",ref);
                if(!rows_obj.get(0)[0].equals("OK"))
                    {
                        // On error it builds a four-field row, so a caller reading the fields by
                        // index gets "-", "-", the error text and "0" instead of running past the
                        // end.
                        return new String[]{"-","-",rows_obj.get(0)[1],"0"};
                    }
                return rows_obj.get(1);
            }

        public ArrayList<String[]> get_virtual_inbox()
            {
                String virtual_no=User.get_instance().getVirtual_no();
                // "0" is the User default meaning no virtual number saved, so no request is made.
                if(virtual_no==null||virtual_no.equals("0"))
                    {
                        ArrayList<String[]> error_list=new ArrayList<String[]>();
                        // The same one-field error row that rows_of produces, so callers handle
                        // both failures alike.
                        error_list.add(new String[]{"No virtual number is saved"});
                        return error_list;
                    }
                return rows_of(post_request("inbox",null,"number",virtual_no));
            }

        public boolean remove_virtual_msg(String id)
            {
                ArrayList<String[]> rows_obj=post_request("inbox/delete",null,"number",User.get_instance().getVirtual_no(),"id",id);
                // True only when the gateway answers "OK"; its error text is dropped.
                return rows_obj.get(0)[0].equals("OK");
            }

        /**
         * The date and time parts go to the gateway as they are given, with no check here.
         */
        public String schedule_sms_send(String message,ArrayList<String> recipients,String day,String month,String year,String hour,String minute)
            {
                ArrayList<String[]> rows_obj=post_request("schedule",recipients,"sender",User.get_instance().getSender(),"text",message,
                        "day",day,"month",month,"year",year,"hour",hour,"minute",minute);
                return result_of(rows_obj);
            }

        /**
         * Only the timing of an already scheduled message changes; no recipients are sent.
         */
        public String schedule_modify(String schedule_id,String day,String month,String year,String hour,String minute)
            {
                ArrayList<String[]> rows_obj=post_request("schedule/modify",null,"id",schedule_id,
                        "day",day,"month",month,"year",year,"hour",hour,"minute",minute);
                return result_of(rows_obj);
            }

        public String delete_schedule_msg(String schedule_id)
            {
                return result_of(post_request("schedule/delete",null,"id",schedule_id));
            }

        /**
         * Neither list request sends extra pairs, only the account.
         */
        public ArrayList<String[]> all_pending_schedule_msgs()
            {
                return rows_of(post_request("schedule/pending",null));
            }

        public ArrayList<String[]> all_sent_schedule_msg()
            {
                return rows_of(post_request("schedule/sent",null));
            }

        public String check_account()
            {
                return result_of(post_request("account",null));
            }

        public String credit_check()
            {
                // The first field of the first data row is the amount, shown after a dollar sign.
                ArrayList<String[]> rows_obj=post_request("credit",null);
                if(!rows_obj.get(0)[0].equals("OK"))
                    {
                        return rows_obj.get(0)[1];
                    }
                return "Remaining credit: $"+rows_obj.get(1)[0];
            }

        /** "ok", or the error text of the answer. */
        private String result_of(ArrayList<String[]> rows_obj)
            {
                // The lower-case "ok" is this class's success value, which is distinct from the
                // protocol's "OK".
                if(rows_obj.get(0)[0].equals("OK"))
                    {
                        return "ok";
                    }
                return rows_obj.get(0)[1];
            }

        /** The data rows of the answer, or one single-element row holding the error text. */
        private ArrayList<String[]> rows_of(ArrayList<String[]> rows_obj)
            {
                ArrayList<String[]> result_list=new ArrayList<String[]>();
                if(!rows_obj.get(0)[0].equals("OK"))
                    {
                        result_list.add(new String[]{rows_obj.get(0)[1]});
                        return result_list;
                    }
                // Drops the status row, so the data starts at index 0 for callers.
                result_list.addAll(rows_obj.subList(1, rows_obj.size()));
                return result_list;
            }

        /**
         * Posts name/value pairs (and one "to" per recipient) with the account to the gateway path and
         * returns the answer lines split into fields. The first row is {"OK"} or {"ERROR", error text};
         * an unset address or a failed connection gives the latter too.
         */
        private ArrayList<String[]> post_request(String path,ArrayList<String> recipients,String... name_values)
            {
                // post_request never throws for gateway problems: each failure ends as an ERROR
                // row at index 0.
                ArrayList<String[]> rows_obj=new ArrayList<String[]>();
                String gateway_url=System.getProperty("gateway.url");
                // With no address set, no connection is tried and the user sees why.
                if(gateway_url==null||gateway_url.trim().equals(""))
                    {
                        rows_obj.add(new String[]{"ERROR","Cannot reach the SMS gateway: its address is not set (system property gateway.url)"});
                        return rows_obj;
                    }
                User user_obj=User.get_instance();
                // pairs_obj alternates name, value, name, value, so name_values must hold an even
                // count in that order; the body loop reads index i as a name and i+1 as its value.
                ArrayList<String> pairs_obj=new ArrayList<String>();
                pairs_obj.add("username");
                pairs_obj.add(user_obj.getUsername());
                pairs_obj.add("password");
                pairs_obj.add(user_obj.getPassword());
                for(String name_value:name_values)
                    {
                        pairs_obj.add(name_value);
                    }
                if(recipients!=null)
                    {
                        for(String recipient:recipients)
                            {
                                // One "to" pair per recipient, so the gateway receives the name
                                // repeated.
                                pairs_obj.add("to");
                                pairs_obj.add(recipient);
                            }
                    }
                StringBuilder body_obj=new StringBuilder();
                for(int i=0;i<pairs_obj.size();i+=2)
                    {
                        // A null value is sent as empty. Only values are URL-encoded, so names
                        // must already be safe in a form body. For example, user demo with
                        // password demo123 and ref R1 gives username=demo&password=demo123&ref=R1.
                        String value=pairs_obj.get(i+1)==null?"":pairs_obj.get(i+1);
                        body_obj.append(i==0?"":"&").append(pairs_obj.get(i)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
                    }
                HttpURLConnection con=null;
                try
                    {
                        String base_url=gateway_url.trim().replaceAll("/+$", "");
                        con=(HttpURLConnection)new URL(base_url+"/"+path).openConnection();
                        // The connect timeout is 5 seconds and the read timeout is 20 seconds, so
                        // an unreachable gateway ends in an IOException instead of a hang.
                        con.setConnectTimeout(5000);
                        con.setReadTimeout(20000);
                        con.setRequestMethod("POST");
                        con.setDoOutput(true);
                        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                        OutputStream out_obj=con.getOutputStream();
                        out_obj.write(body_obj.toString().getBytes(StandardCharsets.UTF_8));
                        out_obj.close();
                        int code=con.getResponseCode();
                        // Status codes of 400 and above put the body on the error stream, which
                        // may be null; hence the null check below.
                        InputStream in_obj=code<400?con.getInputStream():con.getErrorStream();
                        if(in_obj!=null)
                            {
                                BufferedReader reader_obj=new BufferedReader(new InputStreamReader(in_obj, StandardCharsets.UTF_8));
                                String line;
                                while((line=reader_obj.readLine())!=null)
                                    {
                                        // Blank lines are skipped so they don't become empty rows.
                                        if(!line.equals(""))
                                            {
                                                rows_obj.add(split_line(line));
                                            }
                                    }
                                reader_obj.close();
                            }
                        // Covers an empty answer and a first row that is not "OK" yet has no text
                        // field. The inserted row is placed before anything read, so callers can
                        // always use get(0)[1] whenever get(0)[0] isn't "OK".
                        if(rows_obj.size()==0||(!rows_obj.get(0)[0].equals("OK")&&rows_obj.get(0).length<2))
                            {
                                rows_obj.add(0, new String[]{"ERROR","The SMS gateway gave no usable answer (HTTP "+code+")"});
                            }
                    }
                catch(IOException ex)
                    {
                        // Rows read before the failure are dropped so the error row stands alone.
                        rows_obj.clear();
                        rows_obj.add(new String[]{"ERROR","Cannot reach the SMS gateway: "+ex.getMessage()});
                    }
                finally
                    {
                        if(con!=null)
                            {
                                con.disconnect();
                            }
                    }
                return rows_obj;
            }

        /** Splits an answer line at tabs and undoes the escapes of each field. */
        private String[] split_line(String line)
            {
                // The limit of -1 keeps trailing empty fields: "a\t\t" gives three fields, "a", ""
                // and "".
                String[] fields_obj=line.split("\t", -1);
                for(int i=0;i<fields_obj.length;i++)
                    {
                        StringBuilder field_obj=new StringBuilder();
                        String field=fields_obj[i];
                        for(int j=0;j<field.length();j++)
                            {
                                char ch=field.charAt(j);
                                // A backslash takes the next character: t, n and r become tab,
                                // newline and CR, and any other character, including a second
                                // backslash, stands for itself. So the characters x, \, t, y
                                // become x, tab, y. A lone backslash at the end of a field is
                                // kept.
                                if(ch=='\\'&&j+1<field.length())
                                    {
                                        j++;
                                        ch=field.charAt(j);
                                        ch=ch=='t'?'\t':ch=='n'?'\n':ch=='r'?'\r':ch;
                                    }
                                field_obj.append(ch);
                            }
                        fields_obj[i]=field_obj.toString();
                    }
                return fields_obj;
            }
    }
